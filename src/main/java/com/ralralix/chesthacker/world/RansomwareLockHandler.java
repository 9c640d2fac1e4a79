/*
 * Stops a chest from opening while ChestInfectionTracker holds a ransomware lock for its position,
 * and unlocks it on payment. Each server-side right-click on a block looks up the clicked
 * position; with no lock the event passes through untouched. With a lock the click is cancelled
 * first. The held stack's registry id and count are then compared with the RansomwareData demand,
 * either paying and removing the lock or telling the player what is demanded.
 */
package com.ralralix.chesthacker.world;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A ransomware-locked chest does not open. Right-clicking it with the demanded item, in at least the
 * demanded amount, pays the ransom and unlocks it.
 */
@Mod.EventBusSubscriber(modid = "chesthacker")
public class RansomwareLockHandler {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Client-side events return here; only a ServerLevel has a tracker to query.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        ChestInfectionTracker tracker = ChestInfectionTracker.get(level);
        RansomwareData data = tracker.getRansomware(event.getPos());
        if (data == null) return;

        // Cancelled before the payment check, so even the paying click does not open the chest;
        // only a later click does.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.FAIL);
        Player player = event.getEntity();
        ItemStack held = player.m_21120_(event.getHand());
        String heldId = String.valueOf(ForgeRegistries.ITEMS.getKey(held.m_41720_()));

        // A demand of 5 is met by holding 7 of the item; holding 4 falls to the else branch.
        if (heldId.equals(data.item()) && held.m_41613_() >= data.amount()) {
            held.m_41774_(data.amount());
            // Once removed, getRansomware returns null for this position and later clicks pass
            // through.
            tracker.removeRansomware(event.getPos());
            player.m_5661_(Component.m_237113_("§a[RANSOMWARE] Rescate pagado. Cofre desencriptado."), true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        } else {
            // "minecraft:gold_ingot" becomes "gold ingot"; with no colon, indexOf gives -1 and
            // substring(0) keeps the whole id.
            String name = data.item().substring(data.item().indexOf(':') + 1).replace('_', ' ');
            player.m_5661_(Component.m_237113_("§c[RANSOMWARE] §7Cofre encriptado. Exigen §e"
                    + data.amount() + "x " + name + " §7en la mano para liberarlo."), true);
        }
    }
}
