/*
 * Implements a cable that links item containers to a nexus block in two steps: using it on a
 * NexusBlockEntity the player owns writes that block's coordinates into the stack's tag, and using
 * it on a block entity exposing an item handler reads them back and calls addChest on the nexus
 * found there. Ownership is checked against the nexus owner at both steps. The tooltip reads the
 * same three tag keys to show whether the stack is linked.
 */
package com.ralralix.chesthacker.item;

import com.ralralix.chesthacker.block.NexusBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.jetbrains.annotations.Nullable;

public class NetworkCableItem extends Item {

    public NetworkCableItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns SUCCESS after linking or adding, FAIL with a status message when a step is refused,
     * and PASS for blocks that are neither a nexus nor an item container.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();

        // The client only looks at the kind of block: SUCCESS for a nexus or a container, PASS
        // otherwise. Linking and adding happen on the server.
        if (level.f_46443_) {
            BlockEntity clicked = level.m_7702_(context.m_8083_());
            return clicked instanceof NexusBlockEntity || clicked != null && clicked.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent()
                    ? InteractionResult.SUCCESS : InteractionResult.PASS;
        }

        BlockPos pos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();

        BlockEntity be = level.m_7702_(pos);

        // The nexus test comes first, so a nexus is always treated as a link target even if it
        // also exposes an item handler.
        if (be instanceof NexusBlockEntity nexus) {
            // A null player skips the owner check and all messages, so such a use links without
            // any ownership test.
            if (player != null && !player.m_20148_().equals(nexus.getOwner())) {
                player.m_5661_(Component.m_237113_("§c[!] Acceso denegado. No eres el administrador de este Nexo."), true);
                return InteractionResult.FAIL;
            }

            // Using the cable on another nexus overwrites these keys, so a stack links to at most
            // one nexus; a nexus at (10, 64, -5) stores nexus_x=10, nexus_y=64, nexus_z=-5.
            CompoundTag tag = stack.m_41784_();
            tag.m_128405_("nexus_x", pos.m_123341_());
            tag.m_128405_("nexus_y", pos.m_123342_());
            tag.m_128405_("nexus_z", pos.m_123343_());
            stack.m_41751_(tag);

            if (player != null) {
                player.m_5661_(Component.m_237113_("§b[+] Cable vinculado al Nexo en " + pos.m_123344_()), true);
            }
            return InteractionResult.SUCCESS;
        } else if (be != null && be.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent()) {
            // Only nexus_x is tested; y and z are read as if present because the nexus branch
            // always writes all three together.
            if (stack.m_41782_() && stack.m_41783_().m_128441_("nexus_x")) {
                CompoundTag tag = stack.m_41783_();
                BlockPos nexusPos = new BlockPos(tag.m_128451_("nexus_x"), tag.m_128451_("nexus_y"), tag.m_128451_("nexus_z"));
                BlockEntity nexusBe = level.m_7702_(nexusPos);

                // The stored position is looked up again on every use, since the nexus may have
                // been removed after linking, and ownership is checked against its current owner.
                if (nexusBe instanceof NexusBlockEntity linkedNexus) {
                    if (player != null && !player.m_20148_().equals(linkedNexus.getOwner())) {
                        player.m_5661_(Component.m_237113_("§c[!] No eres el dueño del Nexo vinculado."), true);
                        return InteractionResult.FAIL;
                    }

                    String alias = "Cofre " + pos.m_123344_();
                    linkedNexus.addChest(pos, alias);

                    if (player != null) {
                        player.m_5661_(Component.m_237113_("§a[+] Cofre añadido a la red del Nexo."), true);
                    }
                    return InteractionResult.SUCCESS;
                } else {
                    if (player != null) {
                        player.m_5661_(Component.m_237113_("§c[!] El Nexo vinculado ya no existe."), true);
                    }
                    // The stale coordinates stay in the tag here, so the stack keeps reporting the
                    // old link until it is used on a nexus again.
                    return InteractionResult.FAIL;
                }
            } else {
                if (player != null) {
                    player.m_5661_(Component.m_237113_("§e[?] Primero debes Shift+Clic derecho en tu Nexo para vincular el cable."), true);
                }
                return InteractionResult.FAIL;
            }
        }

        return InteractionResult.PASS;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237113_("§7Se usa para conectar cofres al Nexo Central."));
        // Tests the same nexus_x key as the use logic, so tooltip and behavior agree on whether a
        // stack is linked; the example nexus would show as [10, 64, -5].
        if (stack.m_41782_() && stack.m_41783_().m_128441_("nexus_x")) {
            CompoundTag tag = stack.m_41783_();
            tooltipComponents.add(Component.m_237113_("§bNexo vinculado: [" + tag.m_128451_("nexus_x") + ", " + tag.m_128451_("nexus_y") + ", " + tag.m_128451_("nexus_z") + "]"));
        } else {
            tooltipComponents.add(Component.m_237113_("§eNo vinculado. Haz clic en tu Nexo."));
        }
        // Called last so any lines the base class adds follow these.
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
