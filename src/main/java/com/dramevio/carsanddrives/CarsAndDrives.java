/*
 * Wires the mod up at load time. The constructor hands the mod event bus to each registry holder
 * and to the network, then registers the common config spec.
 */
package com.dramevio.carsanddrives;

import com.dramevio.carsanddrives.block.ModBlocks;
import com.dramevio.carsanddrives.block.ModSounds;
import com.dramevio.carsanddrives.block.entity.ModBlockEntities;
import com.dramevio.carsanddrives.entity.ModEntities;
import com.dramevio.carsanddrives.init.ModCreativeModeTabs;
import com.dramevio.carsanddrives.init.ModItems;
import com.dramevio.carsanddrives.init.ModRecipes;
import com.dramevio.carsanddrives.network.ModNetwork;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The mod's entry point: hooks every register, the config and the payloads to the mod bus.
 */
@Mod("carsanddrives")
public class CarsAndDrives {
    public CarsAndDrives(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModRecipes.register(modEventBus);
        // This only adds a listener for RegisterPayloadHandlersEvent, so the payload handlers
        // exist once that event fires on the mod bus.
        ModNetwork.register(modEventBus);
        // Registered as COMMON, so the same spec loads on both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
