package com.ralralix.chesthacker.client;

import java.util.List;
import net.minecraft.core.BlockPos;

public class ClientInfectionCache { // SKELETON
    public static List<BlockPos> getInfectedPositions() { return List.of(); }
    public static boolean isFilled(BlockPos pos) { return false; }
    public static int getTicksInfected(BlockPos pos) { return 0; }
}
