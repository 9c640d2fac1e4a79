package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.item.HackerToolItem;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by HackerTerminalScreen when a totem saves a hack: takes one upg_totem charge from the hacker tool
 * in the main hand, else the off hand. A tool with no charge left keeps zero.
 */
public class TotemConsumePacket {
    public TotemConsumePacket() { }

    public TotemConsumePacket(FriendlyByteBuf buf) { }

    public void toBytes(FriendlyByteBuf buf) { }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            ItemStack stack = player.m_21205_();
            if (!(stack.m_41720_() instanceof HackerToolItem)) stack = player.m_21206_();
            if (!(stack.m_41720_() instanceof HackerToolItem) || !stack.m_41782_()) return;
            CompoundTag tag = stack.m_41783_();
            int charges = tag.m_128451_("upg_totem");
            if (charges > 0) tag.m_128405_("upg_totem", charges - 1);
        });
        ctx.setPacketHandled(true);
        return true;
    }
}
