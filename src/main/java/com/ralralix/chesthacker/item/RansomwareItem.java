package com.ralralix.chesthacker.item;

import com.ralralix.chesthacker.world.ChestInfectionTracker;
import com.ralralix.chesthacker.world.RansomwareData;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Once configured (ConfigRansomwarePacket), used on a container it locks it with the player's demand, which
 * RansomwareLockHandler enforces, and is used up. A container already locked is left as it is.
 */
public class RansomwareItem extends Item {

    public RansomwareItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        BlockPos pos = context.m_8083_();
        if (player == null || !(level.m_7702_(pos) instanceof Container)) {
            return InteractionResult.PASS;
        }
        if (level instanceof ServerLevel serverLevel) {
            ItemStack stack = context.m_43722_();
            CompoundTag tag = stack.m_41782_() ? stack.m_41783_() : new CompoundTag();
            ChestInfectionTracker tracker = ChestInfectionTracker.get(serverLevel);
            if (!tag.m_128471_("Configured")) {
                player.m_5661_(Component.m_237113_("§c[RANSOMWARE] §7Configura el rescate antes de usarlo."), true);
            } else if (tracker.getRansomware(pos) != null) {
                player.m_5661_(Component.m_237113_("§c[RANSOMWARE] §7Este cofre ya está encriptado."), true);
            } else {
                tracker.addRansomware(pos, new RansomwareData(player.m_20148_(), tag.m_128461_("ReqItem"), tag.m_128451_("ReqAmount")));
                player.m_5661_(Component.m_237113_("§4[RANSOMWARE] §cCofre encriptado. Rescate: §e"
                        + tag.m_128451_("ReqAmount") + "x " + tag.m_128461_("ReqItem")), true);
                stack.m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
