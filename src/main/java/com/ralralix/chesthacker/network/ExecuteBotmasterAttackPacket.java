/*
 * Lets a player whose held item has the upg_botmaster flag make nearby mobs flagged
 * IsGlitchedGuard target a named online player. The packet carries only the target's name. handle
 * checks the main hand and then the off hand, turns the name into a Player through the server's
 * player list, and sets that player as the target of every flagged mob found near the sender.
 */
package com.ralralix.chesthacker.network;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkEvent;

public class ExecuteBotmasterAttackPacket {
    private final String targetPlayerName;

    public ExecuteBotmasterAttackPacket(String targetPlayerName) {
        this.targetPlayerName = targetPlayerName;
    }

    public ExecuteBotmasterAttackPacket(FriendlyByteBuf buf) {
        this.targetPlayerName = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(targetPlayerName);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            if (sender == null) return;

            // Verificar que tiene el Botmaster Protocol
            CompoundTag mainTag = sender.m_21205_().m_41783_();
            // The off-hand tag is checked only when the main-hand item lacks the flag; if neither
            // hand has it, the packet is ignored without any message.
            if (mainTag == null || !mainTag.m_128471_("upg_botmaster")) {
                mainTag = sender.m_21206_().m_41783_();
                if (mainTag == null || !mainTag.m_128471_("upg_botmaster")) return;
            }

            Player targetPlayer = sender.m_284548_().m_7654_().m_6846_().m_11255_(targetPlayerName);
            if (targetPlayer == null) {
                sender.m_5661_(Component.m_237113_("§c[ERROR] Objetivo perdido o fuera de línea."), true);
                return;
            }

            // Localizar a todos los Guardianes Glitcheados en un radio amplio
            double searchRadius = 50.0;
            // The search area is an axis-aligned box built from the sender's block position and
            // searchRadius, not a sphere, so mobs in its corners can be farther than 50 blocks
            // away.
            AABB area = new AABB(sender.m_20183_()).m_82400_(searchRadius);
            List<Mob> nearbyMobs = sender.m_284548_().m_45976_(Mob.class, area);
            int commanded = 0;

            for (Mob mob : nearbyMobs) {
                // The flag is read from each mob's persistent data; mobs without it are neither
                // retargeted nor counted.
                if (mob.getPersistentData().m_128471_("IsGlitchedGuard")) {
                    // Forzar el Target
                    mob.m_6710_(targetPlayer);
                    commanded++;
                }
            }

            // The count reported to the sender includes only the flagged mobs that were given the
            // target.
            sender.m_5661_(Component.m_237113_("§4[BOTMASTER] §aOrdenes enviadas. §c" + commanded + "§a unidades en cacería de §e" + targetPlayer.m_7755_().getString()), false);
        });
        return true;
    }
}
