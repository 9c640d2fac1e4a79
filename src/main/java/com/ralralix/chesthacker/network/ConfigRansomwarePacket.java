/*
 * Stores a requested item id and amount, sent by the client, on the RansomwareItem in the sender's
 * main hand and marks it Configured. Only the main hand is checked, and any other item there makes
 * the packet do nothing. The handler runs on the server work queue. toBytes and the buffer
 * constructor must keep the string-then-int order in step.
 */
package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.item.RansomwareItem;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ConfigRansomwarePacket {
    private final String reqItem;
    private final int reqAmount;

    public ConfigRansomwarePacket(String reqItem, int reqAmount) {
        this.reqItem = reqItem;
        this.reqAmount = reqAmount;
    }

    public ConfigRansomwarePacket(FriendlyByteBuf buf) {
        this.reqItem = buf.m_130277_();
        this.reqAmount = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(reqItem);
        buf.writeInt(reqAmount);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
            if (stack.m_41720_() instanceof RansomwareItem) {
                // No tag check comes before these writes. The three keys overwrite earlier values,
                // and any other keys in the tag are left as they are.
                CompoundTag tag = stack.m_41784_();
                tag.m_128359_("ReqItem", reqItem);
                // The amount is stored exactly as received, zero or negative included, since
                // nothing here bounds it.
                tag.m_128405_("ReqAmount", reqAmount);
                tag.m_128379_("Configured", true);
            }
        });
        return true;
    }
}
