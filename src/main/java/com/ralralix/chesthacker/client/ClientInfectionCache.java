package com.ralralix.chesthacker.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;

/**
 * The local player's botnet nodes as the server last sent them (SyncInfectionsPacket): each infected
 * position with whether the chest holds anything and how many ticks it has been infected.
 */
public class ClientInfectionCache {
    public record Node(boolean filled, int ticks) {}

    private static Map<BlockPos, Node> nodes = new LinkedHashMap<>();

    /** Replaces the whole cache, so nodes the server dropped disappear. */
    public static void set(Map<BlockPos, Node> fresh) {
        nodes = new LinkedHashMap<>(fresh);
    }

    public static List<BlockPos> getInfectedPositions() {
        return new ArrayList<>(nodes.keySet());
    }

    public static boolean isFilled(BlockPos pos) {
        Node n = nodes.get(pos);
        return n != null && n.filled();
    }

    public static int getTicksInfected(BlockPos pos) {
        Node n = nodes.get(pos);
        return n == null ? 0 : n.ticks();
    }
}
