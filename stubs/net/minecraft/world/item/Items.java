// Stand-in for Minecraft's Items (not the real class): the vanilla items the mod names, registered as "minecraft:<name>".
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", 64);
    public static final Item f_42616_ = register("emerald", 64);
    public static final Item f_42516_ = register("paper", 64);
    public static final Item f_42415_ = register("diamond", 64);
    public static final Item f_42417_ = register("gold_ingot", 64);
    public static final Item f_42416_ = register("iron_ingot", 64);
    /**
     * The ender pearl here is a plain Item whose use just passes, while Minecraft's ender pearl is
     * thrown when used.
     */
    public static final Item f_42584_ = register("ender_pearl", 16);
    /**
     * The armour items here are plain Items, not ArmorItem as in Minecraft, so an instanceof
     * ArmorItem check fails for them.
     */
    public static final Item f_42407_ = register("leather_helmet", 1);
    public static final Item f_42408_ = register("leather_chestplate", 1);
    public static final Item f_42468_ = register("iron_helmet", 1);
    public static final Item f_42469_ = register("iron_chestplate", 1);
    public static final Item f_42472_ = register("diamond_helmet", 1);
    public static final Item f_42473_ = register("diamond_chestplate", 1);
    public static final Item f_42474_ = register("diamond_leggings", 1);
    public static final Item f_42475_ = register("diamond_boots", 1);

    static {
        // The block form of every vanilla block the stand-in has, under the block's id.
        for (var block : new net.minecraft.world.level.block.Block[] {Blocks.f_50069_, Blocks.f_50087_, Blocks.f_49995_,
                Blocks.f_49996_, Blocks.f_49997_, Blocks.f_50089_, Blocks.f_152474_, Blocks.f_50264_}) {
            ForgeRegistries.ITEMS.register(ForgeRegistries.BLOCKS.getKey(block), new BlockItem(block, new Item.Properties()));
        }
    }

    private static Item register(String name, int stackSize) {
        Item item = new Item(new Item.Properties().m_41487_(stackSize));
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
