/*
 * Interacting with a living entity while holding the controller works as follows: non-mobs pass,
 * and the client just reports success. On the server, the item toggles control through
 * MobControlManager and tells the player which way the toggle went.
 */
package com.ralralix.chesthacker.item;

import com.ralralix.chesthacker.control.MobControlManager;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Used on a mob, puts it under the player's control in MobControlManager; used on the same mob again,
 * releases it.
 */
public class DroneControllerItem extends Item {

    public DroneControllerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (!(target instanceof Mob mob)) return InteractionResult.PASS;
        // The toggle runs only on the server, so the client never changes MobControlManager's map
        // that applyInput reads.
        if (player.m_9236_().f_46443_) return InteractionResult.SUCCESS;

        // True means control was taken. Using it on a different mob replaces the one already held
        // rather than being refused.
        if (MobControlManager.toggle(player, mob)) {
            player.m_5661_(Component.m_237113_("§b[DRON] Enlace establecido con §e" + mob.m_7755_().getString()), true);
        } else {
            player.m_5661_(Component.m_237113_("§7[DRON] Enlace liberado."), true);
        }
        return InteractionResult.SUCCESS;
    }
}
