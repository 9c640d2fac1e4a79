/*
 * Hires a TrackerMercenaryEntity to hunt the attacker named in an intrusion record. handle finds
 * the mercenary by entity id, requires a record item whose AttackerUUID equals the target, charges
 * tier × 10 emeralds through consumeEmeralds, and only then uses up the record. It then looks for
 * the target as an online player or as an EnemyHackerEntity in any level. If neither exists, the
 * mercenary either produces loot through generateHackerLoot or fails, and is removed either way;
 * otherwise it is moved near the target when needed, and the copy in the target's level starts the
 * hunt.
 */
package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.entity.EnemyHackerEntity;
import com.ralralix.chesthacker.entity.TrackerMercenaryEntity;
import com.ralralix.chesthacker.item.ModItems;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkEvent;

public class MercenaryHuntPacket {
    /**
     * Network id of the mercenary, resolved in the sender's current level, so an entity in another
     * level is not found.
     */
    private final int entityId;
    /**
     * UUID of the attacker to hunt, matched against both player UUIDs and EnemyHackerEntity hacker
     * UUIDs.
     */
    private final UUID targetId;

    public MercenaryHuntPacket(int entityId, UUID targetId) {
        this.entityId = entityId;
        this.targetId = targetId;
    }

    /**
     * Reads the int and then the UUID, in the same order toBytes writes them.
     */
    public MercenaryHuntPacket(FriendlyByteBuf buf) {
        this.entityId = buf.readInt();
        this.targetId = buf.m_130259_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.m_130077_(targetId);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;

            // An id that does not resolve to a mercenary ends the request silently.
            Entity entity = player.m_9236_().m_6815_(entityId);
            if (!(entity instanceof TrackerMercenaryEntity mercenary)) return;

            // Buscar el registro del atacante (se consume tras el cobro)
            ItemStack paper = null;
            // The scan stops at the first record whose AttackerUUID equals targetId; records for
            // other attackers are skipped.
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack s = player.m_150109_().m_8020_(i);
                if (s.m_41720_() == Items.f_42516_ && s.m_41782_() && s.m_41783_().m_128441_("AttackerUUID")) {
                    if (s.m_41783_().m_128342_("AttackerUUID").equals(targetId)) {
                        paper = s;
                        break;
                    }
                }
            }

            // paper stays null only if no matching record exists; players for whom m_7500_() is
            // true may go on without one.
            if (paper == null && !player.m_7500_()) {
                player.m_5661_(Component.m_237113_("§c[Mercenario] Necesito el Registro de Intrusión (Papel) en tu inventario para rastrearlo."), false);
                return;
            }

            // Cobrar esmeraldas según el nivel del mercenario
            int cost = mercenary.getTier() * 10;
            
            // Payment is taken before the record is used up and before the target is searched, so
            // a failed payment keeps both. A successful one is spent even if the target later
            // proves unreachable.
            if (!consumeEmeralds(player, cost)) {
                player.m_5661_(Component.m_237113_("§cFondos insuficientes. Se requieren " + cost + " esmeraldas."), false);
                return;
            }
            if (paper != null) paper.m_41774_(1);

            // Intentar localizar al objetivo
            ServerPlayer targetPlayer = player.f_8924_.m_6846_().m_11259_(targetId);
            EnemyHackerEntity targetNpc = null;

            // The NPC search uses the same fixed-height box as CyberBattleResultPacket and stops
            // at the first matching hacker UUID.
            if (targetPlayer == null) {
                // Buscar en todos los mundos por si es un NPC
                for (ServerLevel sl : player.f_8924_.m_129785_()) {
                    List<EnemyHackerEntity> npcs = sl.m_45976_(EnemyHackerEntity.class, 
                        new AABB(sl.m_6857_().m_61955_(), -64, sl.m_6857_().m_61956_(), 
                        sl.m_6857_().m_61957_(), 320, sl.m_6857_().m_61958_()));
                    for (EnemyHackerEntity n : npcs) {
                        if (n.getHackerUUID().equals(targetId)) {
                            targetNpc = n;
                            break;
                        }
                    }
                    if (targetNpc != null) break;
                }
            }

            // With no target anywhere, the fixed targetTier of 2 decides the outcome: tier 1 fails
            // and tiers 2 and up get loot. The mercenary is removed in both cases and the emeralds
            // are not returned.
            if (targetPlayer == null && targetNpc == null) {
                // El hacker se fue del servidor pero podemos "hackear" su PC y recuperar su botín
                int targetTier = 2; // Asumir un nivel de amenaza medio si no se sabe
                if (mercenary.getTier() >= targetTier) {
                    player.m_5661_(Component.m_237113_("§a[Mercenario] Hackeo a servidores offline exitoso. Recuperando botín..."), false);
                    generateHackerLoot(player, mercenary.getTier());
                    mercenary.m_146870_(); // Despedido tras misión exitosa
                } else {
                    player.m_5661_(Component.m_237113_("§c[Mercenario] Sus defensas offline son de un nivel superior. El rastro se enfrió."), false);
                    mercenary.m_146870_();
                }
                return;
            }

            // Teletransporte Cuántico
            player.m_5661_(Component.m_237113_("§a[Mercenario] Objetivo localizado. Iniciando salto cuántico."), false);
            
            // Lógica de Combate y Persecución
            LivingEntity target = targetPlayer != null ? targetPlayer : targetNpc;

            // Teletransporte inmediato si está muy lejos o en otra dimensión
            BlockPos tPos = target.m_20183_();
            // dir is built from the player's and the target's positions with a factor of 30.0 and
            // shifts the arrival point horizontally away from the target's x and z, two blocks
            // above the target's y.
            Vec3 dir = player.m_20182_().m_82546_(target.m_20182_()).m_82541_().m_82490_(30.0);
            ServerLevel targetLevel = (ServerLevel) target.m_9236_();
            // The mercenary is moved only when it is in another level or more than 40 blocks from
            // the target; otherwise it stays where it is.
            if (mercenary.m_9236_() != targetLevel || mercenary.m_20270_(target) > 40.0f) {
                 mercenary.m_264318_(targetLevel, tPos.m_123341_() + dir.f_82479_, target.m_20186_() + 2.0, tPos.m_123343_() + dir.f_82481_, Set.of(), mercenary.m_146908_(), mercenary.m_146909_());
            }
            // Al cambiar de dimensión llega una copia del mercenario, que es la que caza.
            if (targetLevel.m_8791_(mercenary.m_20148_()) instanceof TrackerMercenaryEntity hunter) hunter.startHunt(player, target);

            // Si el target es un jugador, darle una advertencia visual
            if (targetPlayer != null) {
                 // Only player targets are warned; an NPC target gets no message.
                 targetPlayer.m_5661_(Component.m_237113_("§c[⚠] ADVERTENCIA: Un Mercenario Rastreador ha roto tu seguridad física."), true);
            }
        });
        ctx.setPacketHandled(true);
        return true;
    }

    /**
     * Counts every emerald first and removes any only if the full amount is there, so a shortfall
     * never takes a partial payment. Example: stacks of 5 and 20 with a cost of 20 take all 5 from
     * the first stack and 15 from the second.
     */
    private boolean consumeEmeralds(ServerPlayer player, int amount) {
        // Players for whom m_7500_() is true pay nothing and keep their emeralds.
        if (player.m_7500_()) return true;
        int count = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack s = player.m_150109_().m_8020_(i);
            if (s.m_41720_() == Items.f_42616_) count += s.m_41613_();
        }
        if (count >= amount) {
            int toRemove = amount;
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack s = player.m_150109_().m_8020_(i);
                if (s.m_41720_() == Items.f_42616_) {
                    int take = Math.min(s.m_41613_(), toRemove);
                    s.m_41774_(take);
                    toRemove -= take;
                    // Stops as soon as the cost is covered, so later emerald stacks stay
                    // untouched.
                    if (toRemove <= 0) break;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Example: tier 3 gives 6 of the base item (tier × 2), 3 VIRUS_ITEM because the tier is at
     * least 2, and 1 LOOPER_VIRUS_ITEM, which only tier exactly 3 receives.
     */
    private void generateHackerLoot(ServerPlayer player, int tier) {
        // Simple loot based on tier
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(Items.f_42415_, tier * 2));
        if (tier >= 2) {
            ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ModItems.VIRUS_ITEM.get(), 3));
        }
        if (tier == 3) {
            ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ModItems.LOOPER_VIRUS_ITEM.get(), 1));
        }
    }
}
