// Stand-in for Forge's ItemHandlerHelper (not the real class): giving items to a player.
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    // The stack itself is left as it is; what the inventory can't take is dropped at the player (server side only).
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        if (stack.m_41619_()) return;
        ItemStack rest = stack.m_41777_();
        player.m_150109_().m_36054_(rest);
        if (!rest.m_41619_() && !player.m_9236_().f_46443_) player.m_36176_(rest, false);
    }
}
