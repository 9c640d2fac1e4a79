/*
 * Nexus block that stores its placer as owner, keeps NexusRegistry in step with its presence and
 * lets only the owner collect the stored intrusion records. Each handler works through the
 * NexusBlockEntity at its position. When f_46443_ is set, the placement and use handlers return
 * early without touching that entity.
 */
package com.ralralix.chesthacker.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The central nexus. Whoever places it owns it; only the owner may collect its intrusion records.
 */
public class NexusBlock extends Block implements EntityBlock {

    public NexusBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets its own NexusBlockEntity, which holds the owner and records that
        // the handlers below read.
        return new NexusBlockEntity(pos, state);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // Owner and registry are written only when f_46443_ is false.
        if (level.f_46443_) return;
        // A placement without a placer leaves the owner null, and then every player is refused
        // below, since no UUID equals null.
        if (placer != null && level.m_7702_(pos) instanceof NexusBlockEntity nexus) {
            nexus.setOwner(placer.m_20148_());
        }
        // The position is registered even when no owner was set.
        NexusRegistry.add(pos);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Unregistering is skipped when state still passes m_60713_ for newState's block, so a
        // change that keeps the same block leaves the position registered.
        if (!state.m_60713_(newState.m_60734_())) {
            NexusRegistry.remove(pos);
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // With f_46443_ set it reports SUCCESS at once, and the entity is only read and changed on
        // the other side.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        if (!(level.m_7702_(pos) instanceof NexusBlockEntity nexus)) return InteractionResult.PASS;

        if (!player.m_20148_().equals(nexus.getOwner())) {
            player.m_5661_(Component.m_237113_("§c[!] Acceso denegado. No eres el administrador de este Nexo."), true);
            return InteractionResult.FAIL;
        }

        // The records are removed from the entity before they are handed over, so a second use
        // gets an empty list and the no-records message.
        List<ItemStack> records = nexus.takeIntrusionRecords();
        for (ItemStack record : records) {
            // Any record that m_36356_ does not accept is passed to m_36176_ instead.
            if (!player.m_36356_(record)) player.m_36176_(record, false);
        }
        // Three records give "3 registro(s) de intrusión recuperado(s)." and an empty list gives
        // the no-records line.
        player.m_5661_(Component.m_237113_(records.isEmpty()
                ? "§7[Nexo] Sin registros de intrusión."
                : "§e[Nexo] " + records.size() + " registro(s) de intrusión recuperado(s)."), true);
        return InteractionResult.SUCCESS;
    }
}
