/*
 * Forge-constructed entry point that hands the mod event bus to each registration holder and
 * queues the packet channel setup for the common setup phase. The registers are bound as soon as
 * Forge builds the mod, while the network step runs later, when the common setup event fires.
 */
package com.ralralix.chesthacker;

import com.ralralix.chesthacker.block.ModBlocks;
import com.ralralix.chesthacker.entity.ModEntities;
import com.ralralix.chesthacker.item.ModCreativeTabs;
import com.ralralix.chesthacker.item.ModItems;
import com.ralralix.chesthacker.menu.SecurityAnalystMenu;
import com.ralralix.chesthacker.network.NetworkHandler;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point, constructed by Forge. Everything the mod declares is registered from here on
 * the mod event bus.
 */
@Mod(ChestHacker.MOD_ID)
public class ChestHacker {
    public static final String MOD_ID = "chesthacker";

    public ChestHacker() {
        // The same mod bus is used for every register call below and for the setup listener.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        SecurityAnalystMenu.MENU_TYPES.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs NetworkHandler.register on the main thread once the setup event has
        // been dispatched, not inside this listener itself.
        event.enqueueWork(NetworkHandler::register);
    }
}
