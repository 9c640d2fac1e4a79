/*
 * When a client reports a successful hack, the server applies area effects from the hacker tool in
 * the sender's main hand. The packet has no payload: encode writes nothing and decode returns a
 * new instance. handle reads the tool's NBT upgrade flags, where upg_heart turns on both the blaze
 * and the wither behaviour. It then applies the matching effects to every living entity in range
 * except the player.
 */
package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.item.HackerToolItem;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkEvent;

public class HackSuccessPacket {
    public static void encode(HackSuccessPacket msg, FriendlyByteBuf buf) {}
    public static HackSuccessPacket decode(FriendlyByteBuf buf) { return new HackSuccessPacket(); }



    /**
     * Nothing happens unless the main-hand item is a HackerToolItem whose stack has a tag with at
     * least one of the upgrade flags set.
     */
    public static void handle(HackSuccessPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                ItemStack stack = player.m_21205_();
                if (stack.m_41720_() instanceof HackerToolItem hackerItem) {
                    CompoundTag tag = stack.m_41783_();

                    if (tag != null) {
                        // The range comes from the item class, not from the stack's NBT, so every
                        // stack of the same tool shares it.
                        int range = hackerItem.getRange();
                        boolean upg_blaze = tag.m_128471_("upg_blaze") || tag.m_128471_("upg_heart");
                        boolean upg_wither = tag.m_128471_("upg_wither") || tag.m_128471_("upg_heart");

                        // When neither flag is set, the entity search is skipped entirely.
                        if (upg_blaze || upg_wither) {
                            // Todas las entidades vivas en rango, salvo el propio jugador
                            AABB box = player.m_20191_().m_82400_(range);
                            List<LivingEntity> entities =
                                    player.m_9236_().m_6443_(
                                            LivingEntity.class,
                                            box,
                                            entity -> entity != player && entity.m_6084_()
                                    );

                            // One entity can receive both effects in the same pass: 100 ticks (5
                            // seconds) at amplifier 1 for blaze, and 300 ticks (15 seconds) at
                            // amplifier 1 for wither.
                            for (LivingEntity e : entities) {
                                if (upg_blaze) {
                                    e.m_7292_(new MobEffectInstance(
                                            MobEffects.f_19597_, 100, 1));
                                }
                                if (upg_wither) {
                                    e.m_7292_(new MobEffectInstance(
                                            MobEffects.f_19615_, 300, 1));
                                }
                            }
                        }
                    }
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
