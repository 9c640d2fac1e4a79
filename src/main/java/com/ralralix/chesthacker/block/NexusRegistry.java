package com.ralralix.chesthacker.block;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;

/**
 * Positions of every loaded nexus, in the order they were added. Callers check the block entity at
 * each position, since the set is shared by all levels.
 */
public class NexusRegistry {
    private static final Set<BlockPos> POSITIONS = new LinkedHashSet<>();

    public static void add(BlockPos pos) {
        POSITIONS.add(pos);
    }

    public static void remove(BlockPos pos) {
        POSITIONS.remove(pos);
    }

    public static Set<BlockPos> getAllNexusPositions() {
        return Collections.unmodifiableSet(POSITIONS);
    }
}
