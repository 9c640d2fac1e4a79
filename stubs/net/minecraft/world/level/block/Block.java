// Stand-in for Minecraft's Block (not the real class): a block kind with its single default state.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        // Each block has only one state here, while Minecraft builds a full state definition from
        // the block's properties.
        defaultState = new BlockState(this);
    }

    public final BlockState m_49966_() { return defaultState; }

    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) { }

    @Override
    public Item m_5456_() {
        for (Item item : ForgeRegistries.ITEMS) if (item instanceof BlockItem b && b.m_40614_() == this) return item;
        return Items.f_41852_;
    }
}
