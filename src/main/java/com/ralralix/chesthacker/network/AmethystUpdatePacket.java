/*
 * Takes a target string from the client and, on the server work queue, stores it as
 * amethyst_target in the tag of the sender's main-hand HackerToolItem. The write happens only if
 * the stack already has a tag in which upg_amethyst or upg_heart is true; otherwise the packet
 * changes nothing.
 */
package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.item.HackerToolItem;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class AmethystUpdatePacket {
    private final String target;

    public AmethystUpdatePacket(String target) {
        this.target = target;
    }

    public static void encode(AmethystUpdatePacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.target);
    }

    public static AmethystUpdatePacket decode(FriendlyByteBuf buf) {
        return new AmethystUpdatePacket(buf.m_130277_());
    }

    public static void handle(AmethystUpdatePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                ItemStack stack = player.m_21205_();
                // The tag check guards the read below, so a tool with no tag is left untouched
                // rather than given one.
                if (stack.m_41720_() instanceof HackerToolItem && stack.m_41782_()) {
                    CompoundTag tag = stack.m_41783_();
                    // Either upgrade flag is enough; when both are absent or false, the target is
                    // not stored.
                    if (tag.m_128471_("upg_amethyst") || tag.m_128471_("upg_heart")) {
                        tag.m_128359_("amethyst_target", msg.target);
                    }
                }
            }
        });
        // The packet is marked handled at once, while the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
