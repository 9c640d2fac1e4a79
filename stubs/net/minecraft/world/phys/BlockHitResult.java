// Stand-in for Minecraft's BlockHitResult (not the real class): a hit on a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.blockPos = blockPos;
    }

    public BlockPos m_82425_() { return blockPos; }

    @Override public Type m_6662_() { return Type.BLOCK; }
}
