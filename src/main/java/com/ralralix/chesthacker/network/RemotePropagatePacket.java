package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.item.ModItems;
import com.ralralix.chesthacker.world.ChestInfectionTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Spreads a worm from one of the sender's botnet nodes, or from all of them when no position is
 * given: one WORM_ITEM is used up and every uninfected container within RADIUS blocks of a node is
 * infected for the sender.
 */
public class RemotePropagatePacket {
    private static final int RADIUS = 8;

    @Nullable private final BlockPos nodePos;

    public RemotePropagatePacket() {
        this.nodePos = null;
    }

    public RemotePropagatePacket(BlockPos nodePos) {
        this.nodePos = nodePos;
    }

    public RemotePropagatePacket(FriendlyByteBuf buf) {
        this.nodePos = buf.readBoolean() ? buf.m_130135_() : null;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(nodePos != null);
        if (nodePos != null) buf.m_130064_(nodePos);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            ServerLevel level = player.m_284548_();
            ChestInfectionTracker tracker = ChestInfectionTracker.get(level);
            UUID id = player.m_20148_();
            List<BlockPos> sources = nodePos == null ? new ArrayList<>(tracker.getInfectionsOf(id).keySet())
                    : id.equals(tracker.getAttacker(nodePos)) ? List.of(nodePos) : List.of();
            if (sources.isEmpty()) {
                player.m_5661_(Component.m_237113_("§c[!] No hay nodos tuyos desde los que propagar."), true);
                return;
            }
            if (!RemoteNukePacket.consumeOne(player, ModItems.WORM_ITEM.get())) {
                player.m_5661_(Component.m_237113_("§c[!] Necesitas 1x Worm en el inventario para propagar."), true);
                return;
            }
            int infected = 0;
            for (BlockPos source : sources) {
                for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                    for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                        for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                            BlockPos p = source.m_7918_(dx, dy, dz);
                            if (!tracker.isInfected(p) && level.m_7702_(p) instanceof Container) {
                                tracker.infectChest(p, level, id);
                                infected++;
                            }
                        }
                    }
                }
            }
            player.m_5661_(Component.m_237113_("§2[WORM] §aPropagación completa: " + infected + " nodos nuevos."), true);
        });
        ctx.setPacketHandled(true);
        return true;
    }
}
