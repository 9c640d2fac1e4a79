package com.ralralix.chesthacker.network;

import com.ralralix.chesthacker.client.ClientInfectionCache;
import com.ralralix.chesthacker.world.ChestInfectionTracker;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Server to client: the receiving player's infected chests in their level, each with whether it holds
 * anything and its ticks infected. The client replaces its ClientInfectionCache with them.
 */
public class SyncInfectionsPacket {
    private final Map<BlockPos, ClientInfectionCache.Node> nodes;

    public SyncInfectionsPacket(Map<BlockPos, ClientInfectionCache.Node> nodes) {
        this.nodes = nodes;
    }

    public SyncInfectionsPacket(FriendlyByteBuf buf) {
        this.nodes = new LinkedHashMap<>();
        for (int i = buf.readInt(); i > 0; i--) {
            nodes.put(buf.m_130135_(), new ClientInfectionCache.Node(buf.readBoolean(), buf.readInt()));
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(nodes.size());
        nodes.forEach((pos, node) -> {
            buf.m_130064_(pos);
            buf.writeBoolean(node.filled());
            buf.writeInt(node.ticks());
        });
    }

    /** Sends every player in the level their own nodes there (an empty list clears a stale cache). */
    public static void sendAll(ServerLevel level, ChestInfectionTracker tracker) {
        for (ServerPlayer player : level.m_6907_()) {
            Map<BlockPos, ClientInfectionCache.Node> nodes = new LinkedHashMap<>();
            tracker.getInfectionsOf(player.m_20148_()).forEach((pos, ticks) -> {
                // An unloaded chunk is not loaded just to look inside the chest.
                boolean filled = level.m_46749_(pos) && level.m_7702_(pos) instanceof Container c && !c.m_7983_();
                nodes.put(pos, new ClientInfectionCache.Node(filled, ticks));
            });
            NetworkHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new SyncInfectionsPacket(nodes));
        }
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> ClientInfectionCache.set(nodes));
        ctx.setPacketHandled(true);
        return true;
    }
}
