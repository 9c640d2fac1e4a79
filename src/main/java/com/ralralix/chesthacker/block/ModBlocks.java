/*
 * Declares the nexus block, its block item and its block entity type under the chesthacker
 * namespace. It binds the block and block entity registers to the mod bus. The block item goes
 * into ModItems.ITEMS rather than a register held here.
 */
package com.ralralix.chesthacker.block;

import com.ralralix.chesthacker.item.ModItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Declares the nexus block, its item (in ModItems.ITEMS) and its block entity type.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "chesthacker");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "chesthacker");

    public static final RegistryObject<Block> NEXUS_BLOCK = BLOCKS.register("nexus_block",
            () -> new NexusBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 1200.0F)));

    /**
     * NEXUS_BLOCK.get() sits inside the supplier because it only resolves once the block registry
     * is filled, and Forge registers blocks before items.
     */
    public static final RegistryObject<Item> NEXUS_BLOCK_ITEM = ModItems.ITEMS.register("nexus_block",
            () -> new BlockItem(NEXUS_BLOCK.get(), new Item.Properties()));

    /**
     * NexusBlockEntity::new is the factory for the type and NEXUS_BLOCK is its one block, again
     * read lazily inside the supplier.
     */
    public static final RegistryObject<BlockEntityType<NexusBlockEntity>> NEXUS_BLOCK_ENTITY = BLOCK_ENTITIES.register("nexus_block_entity",
            () -> BlockEntityType.Builder.m_155273_(NexusBlockEntity::new, NEXUS_BLOCK.get()).m_58966_(null));

    /**
     * Only BLOCKS and BLOCK_ENTITIES are bound here, and the item is not.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        BLOCK_ENTITIES.register(eventBus);
    }
}
