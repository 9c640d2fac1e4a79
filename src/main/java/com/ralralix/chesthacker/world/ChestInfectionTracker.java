package com.ralralix.chesthacker.world;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class ChestInfectionTracker { // SKELETON
    public static ChestInfectionTracker get(ServerLevel level) { return null; }
    public void infectChest(BlockPos pos, ServerLevel level, UUID attacker) { }
    public boolean isInfected(BlockPos pos) { return false; }
    public UUID getAttacker(BlockPos pos) { return null; }
    public void removeInfection(BlockPos pos) { }
    public List<BlockPos> removeAllInfectionsFromAttacker(UUID attacker) { return List.of(); }
    public void addRansomware(BlockPos pos, RansomwareData data) { }
    public RansomwareData getRansomware(BlockPos pos) { return null; }
    public void removeRansomware(BlockPos pos) { }
}
