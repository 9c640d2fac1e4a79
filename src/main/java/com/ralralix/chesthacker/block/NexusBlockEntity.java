package com.ralralix.chesthacker.block;

import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class NexusBlockEntity extends BlockEntity { // SKELETON
    public NexusBlockEntity(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { super(null, pos, state); }
    public UUID getOwner() { return null; }
    public void addChest(BlockPos pos, String alias) { }
    public Map<BlockPos, String> getConnectedChests() { return Map.of(); }
    public void addIntrusionRecord(ItemStack record) { }
}
