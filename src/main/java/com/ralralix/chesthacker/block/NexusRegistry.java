package com.ralralix.chesthacker.block;

import java.util.Set;
import net.minecraft.core.BlockPos;

public class NexusRegistry { // SKELETON
    public static Set<BlockPos> getAllNexusPositions() { return Set.of(); }
}
