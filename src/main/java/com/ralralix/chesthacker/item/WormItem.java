package com.ralralix.chesthacker.item;

import com.ralralix.chesthacker.world.ChestInfectionTracker;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Used on a container, infects it for the player, adding it to the player's botnet, and is used up.
 */
public class WormItem extends Item {

    public WormItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        if (player == null || !(level.m_7702_(context.m_8083_()) instanceof Container)) {
            return InteractionResult.PASS;
        }
        if (level instanceof ServerLevel serverLevel) {
            ChestInfectionTracker.get(serverLevel).infectChest(context.m_8083_(), serverLevel, player.m_20148_());
            context.m_43722_().m_41774_(1);
            player.m_5661_(Component.m_237113_("§2[WORM] §aCofre infectado. Nodo añadido a tu botnet."), true);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
