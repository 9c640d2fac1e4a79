package com.ralralix.chesthacker.block;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "chesthacker");

    public static final RegistryObject<Block> NEXUS_BLOCK = null; // SKELETON

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
