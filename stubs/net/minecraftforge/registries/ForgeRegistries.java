// Stand-in for Forge's ForgeRegistries (not the real class): the registries the mod reads or fills, each with its vanilla holder class.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Creates six registries, blocks and items first, when this class loads, which the empty init()
 * triggers; menus get no holder class to load.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = RegistryManager.ACTIVE.create(Registries.f_256747_, "net.minecraft.world.level.block.Blocks");
    public static final IForgeRegistry<Item> ITEMS = RegistryManager.ACTIVE.create(Registries.f_256913_, "net.minecraft.world.item.Items");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = RegistryManager.ACTIVE.create(Registries.f_256939_, "net.minecraft.world.entity.EntityType");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = RegistryManager.ACTIVE.create(Registries.f_256922_, "net.minecraft.world.level.block.entity.BlockEntityType");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = RegistryManager.ACTIVE.create(Registries.f_256798_, null);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = RegistryManager.ACTIVE.create(Registries.f_256762_, "net.minecraft.world.item.enchantment.Enchantments");

    static void init() {}
}
