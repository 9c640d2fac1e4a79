/*
 * A plain use opens the deck's screen on the client. Used on a block, it links the held stack to a
 * nexus, but only when that nexus names the user as its owner. Linking writes the position into
 * the stack's tag on the server and sends the player a status message. Other blocks pass, so the
 * plain use follows.
 */
package com.ralralix.chesthacker.item;

import com.ralralix.chesthacker.block.NexusBlockEntity;
import com.ralralix.chesthacker.client.ClientScreens;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * The defender's deck: use opens BasicCyberdeckScreen; used on the player's own nexus it links to it
 * (nexus_x, nexus_y, nexus_z), as the network cable does, so the screen can reach its chests.
 */
public class BasicCyberdeckItem extends Item {

    public BasicCyberdeckItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only the client opens the screen, and DistExecutor keeps that client code off a
        // dedicated server.
        if (level.f_46443_) {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientScreens.openBasicCyberdeck(stack));
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (!(level.m_7702_(pos) instanceof NexusBlockEntity nexus)) {
            // Any other block: the plain use (the screen) follows.
            return InteractionResult.PASS;
        }
        // The client stops here with SUCCESS, so the owner check, the tag write and both messages
        // run only on the server.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        Player player = context.m_43723_();
        // When there is no player in the context, the owner check is skipped and the link is still
        // written.
        if (player != null && !player.m_20148_().equals(nexus.getOwner())) {
            player.m_5661_(Component.m_237113_("§c[!] Acceso denegado. No eres el administrador de este Nexo."), true);
            return InteractionResult.FAIL;
        }
        // Stores the position as three ints on the used stack, overwriting any earlier link. A
        // second nexus replaces the first.
        CompoundTag tag = context.m_43722_().m_41784_();
        tag.m_128405_("nexus_x", pos.m_123341_());
        tag.m_128405_("nexus_y", pos.m_123342_());
        tag.m_128405_("nexus_z", pos.m_123343_());
        if (player != null) {
            player.m_5661_(Component.m_237113_("§b[+] Cyberdeck vinculado al Nexo en " + pos.m_123344_()), true);
        }
        return InteractionResult.SUCCESS;
    }
}
