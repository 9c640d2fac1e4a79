package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.item.BasicCyberdeckItem;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Flips the "camouflage" flag of the cyberdeck in the sender's hand (main hand first).
 */
public class ToggleTexturePacket {
    public ToggleTexturePacket() {
    }

    public ToggleTexturePacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            ItemStack deck = player.m_21205_();
            if (!(deck.m_41720_() instanceof BasicCyberdeckItem)) deck = player.m_21206_();
            if (!(deck.m_41720_() instanceof BasicCyberdeckItem)) return;
            CompoundTag tag = deck.m_41784_();
            boolean on = !tag.m_128471_("camouflage");
            tag.m_128379_("camouflage", on);
            player.m_5661_(Component.m_237113_(on ? "§8[✖] Camuflaje activado." : "§7[✖] Camuflaje desactivado."), true);
        });
        ctx.setPacketHandled(true);
        return true;
    }
}
