/*
 * Records a client-chosen item id as the worm_target string on the sender's HackerToolItem,
 * checking the main hand first and otherwise the off hand, then sends a confirmation message. The
 * id is written as received, with no registry lookup, and reads cap it at 256 characters.
 */
package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.item.HackerToolItem;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ConfigWormTargetPacket {
    private final String itemId;

    public ConfigWormTargetPacket(String itemId) {
        this.itemId = itemId;
    }

    public ConfigWormTargetPacket(FriendlyByteBuf buf) {
        this.itemId = buf.m_130136_(256);
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(itemId);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            ItemStack held = player.m_21205_();
            if (!(held.m_41720_() instanceof HackerToolItem)) {
                // The off hand is used only when the main hand is not a HackerToolItem. If neither
                // hand holds one, nothing is written or sent.
                held = player.m_21206_();
            }
            
            if (held.m_41720_() instanceof HackerToolItem) {
                CompoundTag tag = held.m_41784_();
                tag.m_128359_("worm_target", itemId);
                held.m_41751_(tag);
                // The message repeats the raw id string exactly as received.
                player.m_5661_(Component.m_237113_("§a[+] Objetivo de Extracción configurado: " + itemId), true);
            }
        });
        return true;
    }
}
