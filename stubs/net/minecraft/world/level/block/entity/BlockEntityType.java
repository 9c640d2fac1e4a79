// Stand-in for Minecraft's BlockEntityType (not the real class): a block entity kind and its valid blocks (the blocks make the block entities).
package net.minecraft.world.level.block.entity;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> f_58918_ = new BlockEntityType<>(ChestBlockEntity::new, Set.of(Blocks.f_50087_), null);

    static { ForgeRegistries.BLOCK_ENTITY_TYPES.register(new ResourceLocation("minecraft", "chest"), f_58918_); }

    private final Set<Block> validBlocks;

    /**
     * Keeps only the valid blocks; the game's type also keeps the factory, which its create method
     * calls.
     */
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, @Nullable Object dataType) { this.validBlocks = validBlocks; }

    public boolean m_155262_(BlockState state) { return validBlocks.contains(state.m_60734_()); }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntityType<T> type;

        private Builder(BlockEntityType<T> type) { this.type = type; }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... validBlocks) {
            return new Builder<>(new BlockEntityType<>(factory, Set.of(validBlocks), null));
        }

        public BlockEntityType<T> m_58966_(@Nullable Object dataType) { return type; }
    }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }
}
