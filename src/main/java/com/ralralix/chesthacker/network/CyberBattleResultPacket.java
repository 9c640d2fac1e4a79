/*
 * Handles a client's report of how a cyber-battle at an infected chest ended. The packet carries
 * only a win flag and the chest position, and the buffer constructor reads them in the order
 * toBytes writes them. handle queues its work on the server thread and drops results from a sender
 * more than 8 blocks from the chest, or for a chest ChestInfectionTracker no longer reports as
 * infected. A win purges every chest infected by the same attacker and reports where that attacker
 * is. A loss puts effects on the player and, when an attacker is recorded, gives an
 * intrusion-record item that stores the attacker's name, UUID and position in its NBT and lore.
 */
package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.entity.EnemyHackerEntity;
import com.ralralix.chesthacker.world.ChestInfectionTracker;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkEvent;

public class CyberBattleResultPacket {
    /**
     * Only the outcome and the position cross the network; the player the result applies to comes
     * from the network context, not from the packet.
     */
    private final boolean win;
    private final BlockPos chestPos;

    public CyberBattleResultPacket(boolean win, BlockPos chestPos) {
        this.win = win;
        this.chestPos = chestPos;
    }

    /**
     * Must read the boolean first and then the position, mirroring toBytes, or every field after
     * it is misread.
     */
    public CyberBattleResultPacket(FriendlyByteBuf buf) {
        this.win = buf.readBoolean();
        this.chestPos = buf.m_130135_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(win);
        buf.m_130064_(chestPos);
    }

    /**
     * Always returns true and marks the packet handled at once; the real logic runs later inside
     * enqueueWork, so each early return in the lambda silently drops the result with no reply to
     * the client.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // Without a sending player there is nobody to reward or punish, so the result is
            // discarded.
            if (player == null) return;
            // The battle is fought at the chest: a result sent from farther than 8 blocks is ignored.
            if (player.m_20275_(chestPos.m_123341_() + 0.5, chestPos.m_123342_() + 0.5, chestPos.m_123343_() + 0.5) > 64.0) return;

            ServerLevel level = player.m_284548_();
            ChestInfectionTracker tracker = ChestInfectionTracker.get(level);

            // A chest that is not infected ends the work here, so repeating a win after the purge,
            // or reporting a loss for a clean chest, changes nothing.
            if (!tracker.isInfected(chestPos)) return;

            if (win) {
                // ── VICTORIA: Purga universal ──
                UUID attackerId = tracker.getAttacker(chestPos);
                // With a known attacker, one tracker call clears every chest that attacker
                // infected, and the returned list drives the count. Without one, the list is just
                // this chest, which is removed separately below. Example: an attacker with three
                // infected chests gives a count of 3 in the chat message.
                List<BlockPos> clearedChests = attackerId != null 
                    ? tracker.removeAllInfectionsFromAttacker(attackerId)
                    : List.of(chestPos);
                
                // Si no hay atacante registrado, al menos nos deshacemos del cofre actual.
                if (attackerId == null) tracker.removeInfection(chestPos);

                int count = clearedChests.size();
                player.m_5661_(Component.m_237113_(
                    "§a[+] Ciber-Batalla ganada. §e" + count + " cofre(s) purgados."), false);
                // The sound plays at the winning player's position, not at the chest.
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12275_,
                    SoundSource.PLAYERS, 1.0f, 1.5f);

                // ── 📡 RASTREO AL HACKER ──
                // Si hay un atacante identificado, "rastrearlo" (dar su ubicación actual)
                if (attackerId != null) {
                    // The attacker is first looked up among online players by UUID; each loaded
                    // level is scanned for a matching EnemyHackerEntity only when no player
                    // matches.
                    ServerPlayer attackerPlayer = level.m_7654_().m_6846_().m_11259_(attackerId);
                    EnemyHackerEntity attackerNpc = null;
                    if (attackerPlayer == null) {
                        // Si es NPC, buscamos su rastro en todos los niveles
                        for (ServerLevel sl : level.m_7654_().m_129785_()) {
                            // The search box takes its horizontal extent from four values of the
                            // level's m_6857_() and fixes the height at -64 to 320, so NPCs
                            // outside that box are not found; the first UUID match ends both
                            // loops.
                            for (EnemyHackerEntity n : sl.m_45976_(EnemyHackerEntity.class, 
                                new AABB(sl.m_6857_().m_61955_(), -64, sl.m_6857_().m_61956_(), 
                                sl.m_6857_().m_61957_(), 320, sl.m_6857_().m_61958_()))) {
                                if (n.getHackerUUID().equals(attackerId)) {
                                    attackerNpc = n;
                                    break;
                                }
                            }
                            if (attackerNpc != null) break;
                        }
                    }

                    // When neither a player nor an NPC is found, the coordinates stay 0, 0, 0 with
                    // attOnline false; those zeros are never shown, because the offline branch
                    // prints a different message.
                    int attX, attY, attZ;
                    boolean attOnline;
                    if (attackerPlayer != null) {
                        BlockPos aPos = attackerPlayer.m_20183_();
                        attX = aPos.m_123341_(); attY = aPos.m_123342_(); attZ = aPos.m_123343_();
                        attOnline = true;
                    } else if (attackerNpc != null) {
                        BlockPos aPos = attackerNpc.m_20183_();
                        attX = aPos.m_123341_(); attY = aPos.m_123342_(); attZ = aPos.m_123343_();
                        attOnline = true;
                        // Si es un NPC, queda aturdido y marcado
                        attackerNpc.stunCooldown = 600;
                        // The stun counter and the effect both last 600 ticks, which is 30 seconds
                        // at the normal 20 ticks per second.
                        attackerNpc.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 600, 0));
                    } else {
                        attX = 0; attY = 0; attZ = 0;
                        attOnline = false;
                    }
                    
                    // Efecto de rastreo
                    if (attOnline) {
                        player.m_5661_(Component.m_237113_(
                            "§e[RASTREO] Señal del atacante localizada: §b" + attX + ", " + attY + ", " + attZ), false);
                    } else {
                        player.m_5661_(Component.m_237113_(
                            "§7[RASTREO] No se pudo rastrear la señal. El atacante está fuera de línea."), false);
                    }
                }

            } else {
                // ── DERROTA: Castigo + Generación de Doxxing ──
                player.m_5661_(Component.m_237113_(
                    "§c[!] Ciber-Batalla perdida. Cortafuegos colapsado."), false);
                // The defeat sound also plays at the player, with a lower pitch than the victory
                // sound.
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_12601_,
                    SoundSource.PLAYERS, 1.0f, 0.5f);

                // All three effects last 300 ticks (15 seconds); amplifiers 0, 6 and 250 mean
                // effect levels 1, 7 and 251.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 300, 0));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 300, 6));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 300, 250));

                // 📜 GENERACIÓN DE PRUEBA (DOXXING)
                UUID attackerId = tracker.getAttacker(chestPos);
                // If the tracker has no attacker for this chest, the player is punished but gets
                // no record item.
                if (attackerId != null) {
                    // The record is a vanilla item given a custom name and NBT;
                    // MercenaryHuntPacket later searches for this item type with an AttackerUUID
                    // tag equal to its target.
                    ItemStack record = new ItemStack(Items.f_42516_);
                    record.m_41714_(Component.m_237113_("§cRegistro de Intrusión"));
                    CompoundTag recordTag = record.m_41784_();
                    
                    // This is the same player-then-NPC lookup as in the win branch, so a change to
                    // how attackers are found must be made in both places.
                    ServerPlayer attackerPlayer = level.m_7654_().m_6846_().m_11259_(attackerId);
                    EnemyHackerEntity attackerNpc = null;
                    if (attackerPlayer == null) {
                        for (ServerLevel sl : level.m_7654_().m_129785_()) {
                            for (EnemyHackerEntity n : sl.m_45976_(EnemyHackerEntity.class, 
                                new AABB(sl.m_6857_().m_61955_(), -64, sl.m_6857_().m_61956_(), 
                                sl.m_6857_().m_61957_(), 320, sl.m_6857_().m_61958_()))) {
                                if (n.getHackerUUID().equals(attackerId)) {
                                    attackerNpc = n;
                                    break;
                                }
                            }
                            if (attackerNpc != null) break;
                        }
                    }

                    // When the attacker cannot be found, the name becomes a placeholder and no
                    // coordinates are stored.
                    String attName; int attX, attY, attZ; boolean online;
                    if (attackerPlayer != null) {
                        attName = attackerPlayer.m_6302_();
                        BlockPos aPos = attackerPlayer.m_20183_();
                        attX = aPos.m_123341_(); attY = aPos.m_123342_(); attZ = aPos.m_123343_(); online = true;
                    } else if (attackerNpc != null) {
                        attName = attackerNpc.getHackerAlias();
                        BlockPos aPos = attackerNpc.m_20183_();
                        attX = aPos.m_123341_(); attY = aPos.m_123342_(); attZ = aPos.m_123343_(); online = true;
                    } else {
                        attName = "Señal Oscurecida";
                        attX = 0; attY = 0; attZ = 0; online = false;
                    }

                    // AttackerUUID is the key MercenaryHuntPacket matches on; IsNpc records
                    // whether the name came from an EnemyHackerEntity rather than a player.
                    recordTag.m_128359_("AttackerName", attName);
                    recordTag.m_128362_("AttackerUUID", attackerId);
                    recordTag.m_128379_("IsNpc", attackerNpc != null);

                    // Each lore entry is a JSON text-component array stored as a string tag, and
                    // each entry is one tooltip line.
                    ListTag lore = new ListTag();
                    lore.add(StringTag.m_129297_("[{\"text\":\"Análisis de Origen del Ataque\",\"color\":\"dark_red\"}]"));
                    lore.add(StringTag.m_129297_("[{\"text\":\"Hacker: \",\"color\":\"gray\"},{\"text\":\"" + attName + "\",\"color\":\"red\"}]"));
                    // Coordinates go into both the lore and the integer tags only when the
                    // attacker was found, so offline records have no AttackerX, AttackerY or
                    // AttackerZ keys at all.
                    if (online) {
                        lore.add(StringTag.m_129297_("[{\"text\":\"Coords: \",\"color\":\"gray\"},{\"text\":\"" + attX + ", " + attY + ", " + attZ + "\",\"color\":\"yellow\"}]"));
                        recordTag.m_128405_("AttackerX", attX);
                        recordTag.m_128405_("AttackerY", attY);
                        recordTag.m_128405_("AttackerZ", attZ);
                    } else {
                        lore.add(StringTag.m_129297_("[{\"text\":\"Señal Perdida. Offline o Encubierto.\",\"color\":\"dark_gray\"}]"));
                    }
                    
                    // The lore list is stored as Lore inside the display compound of the item's
                    // tag, where item tooltips read it.
                    recordTag.m_128469_("display").m_128365_("Lore", lore);
                    
                    // Forge's giveItemToPlayer places the item in the inventory and drops it at
                    // the player when it does not fit.
                    ItemHandlerHelper.giveItemToPlayer(player, record);
                }

                // El cofre sigue infectado.
            }
        });
        // Marked handled straight away, before the queued work has run.
        ctx.setPacketHandled(true);
        return true;
    }
}
