// Stand-in for Minecraft's Blocks (not the real class): the vanilla blocks the stand-in and tests use, registered as "minecraft:<name>".
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50087_ = register("chest", new ChestBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2.5F, 2.5F)));
    public static final Block f_49995_ = ore("gold_ore");
    public static final Block f_49996_ = ore("iron_ore");
    public static final Block f_49997_ = ore("coal_ore");
    public static final Block f_50089_ = ore("diamond_ore");
    /**
     * The strength here is 3.0 like the other ores, while Minecraft's deepslate diamond ore has a
     * hardness of 4.5.
     */
    public static final Block f_152474_ = ore("deepslate_diamond_ore");
    public static final Block f_50264_ = ore("emerald_ore");

    private static Block ore(String name) { return register(name, new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 3.0F))); }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
