/*
 * Puts one creative-inventory tab named "cars_tab" in the "carsanddrives" namespace, holding the
 * mod's items and blocks in a fixed order. The tab is only described here: the builder lambda runs
 * when the deferred register is bound to the mod event bus through register and the registry event
 * fires. The display callback reads ModItems and ModBlocks holders, so those registers must be
 * registered too or their get() calls fail when the tab is filled.
 */
package com.dramevio.carsanddrives.init;

import com.dramevio.carsanddrives.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
    /**
     * Collects the tab until register hands it to the event bus; the namespace string must match
     * the one ModItems uses.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "carsanddrives");

    /**
     * The icon is a supplier, so the car item is looked up only when the tab is drawn, after items
     * exist, not while this class loads.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CARS_TAB = CREATIVE_MODE_TABS.register("cars_tab",
        () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.CAR.get()))
            .title(Component.translatable("creativetab.carsanddrives"))
            .displayItems((params, tabData) -> {
                // Entries appear in the tab in the order they are accepted: crafting parts first,
                // then cars, jeeps, trucks and dirtbikes, then blocks, with the wrench last.
                tabData.accept(ModItems.WHEEL.get());
                tabData.accept(ModItems.REDINGOT.get());
                tabData.accept(ModItems.MOTOR.get());
                tabData.accept(ModItems.MOTORV6.get());
                tabData.accept(ModItems.CARCABIN.get());
                tabData.accept(ModItems.TRUCKCABIN.get());
                tabData.accept(ModItems.MOTO_WHEEL.get());
                tabData.accept(ModItems.DIRTBIKE_ENGINE.get());
                tabData.accept(ModItems.DIRTBIKE_FRAME.get());
                tabData.accept(ModItems.CAR.get());
                tabData.accept(ModItems.BLUE_CAR.get());
                tabData.accept(ModItems.YELLOW_CAR.get());
                tabData.accept(ModItems.VAN.get());
                tabData.accept(ModItems.JEEP.get());
                tabData.accept(ModItems.BLUE_JEEP.get());
                tabData.accept(ModItems.RED_JEEP.get());
                tabData.accept(ModItems.ORANGE_JEEP.get());
                tabData.accept(ModItems.GREEN_JEEP.get());
                tabData.accept(ModItems.CIAN_JEEP.get());
                tabData.accept(ModItems.YELLOW_JEEP.get());
                tabData.accept(ModItems.PURPLE_JEEP.get());
                tabData.accept(ModItems.WHITE_JEEP.get());
                tabData.accept(ModItems.CAR_313.get());
                tabData.accept(ModItems.OLD_CAR.get());
                tabData.accept(ModItems.OLD_RACE_CAR.get());
                tabData.accept(ModItems.FERFARI.get());
                tabData.accept(ModItems.MINECEDES.get());
                tabData.accept(ModItems.aackertscar.get());
                tabData.accept(ModItems.TRUCK.get());
                tabData.accept(ModItems.BLUE_DIRTBIKE.get());
                tabData.accept(ModItems.RED_DIRTBIKE.get());
                tabData.accept(ModItems.GREEN_DIRTBIKE.get());
                tabData.accept(ModItems.GOLD_DIRTBIKE.get());
                tabData.accept(ModItems.PURPLE_DIRTBIKE.get());
                tabData.accept(ModItems.IRONSTICK.get());
                tabData.accept(ModItems.SIGNPLATE.get());
                // Blocks are accepted through their block holders; accept takes an ItemLike, so
                // each block's item form is what shows.
                tabData.accept(ModBlocks.TRAFFIC_LIGHT.get());
                tabData.accept(ModBlocks.TRAFFIC_LIGHT_SIGN.get());
                tabData.accept(ModBlocks.NO_ENTRY_SIGN.get());
                tabData.accept(ModBlocks.NO_STOPPING_SIGN.get());
                tabData.accept(ModBlocks.ROAD.get());
                tabData.accept(ModBlocks.ROAD_CURVE.get());
                tabData.accept(ModBlocks.ROAD_INTERSECTION.get());
                tabData.accept(ModBlocks.ROAD_LINE.get());
                tabData.accept(ModBlocks.LATL_LAMPPOST.get());
                tabData.accept(ModBlocks.LATL_DOUBLE_LAMPPOST.get());
                tabData.accept(ModBlocks.LATL_SIMPLE_LAMPPOST.get());
                tabData.accept(ModBlocks.LATL_RR_ARM_LONG.get());
                tabData.accept(ModBlocks.LATL_RR_ARM_MEDIUM.get());
                tabData.accept(ModBlocks.LATL_RR_ARM_SMALL.get());
                tabData.accept(ModBlocks.LATL_RR_CROSS_LAMPS.get());
                // An item holder that is not accepted here does not show in this tab, so each new
                // item needs a line in this list.
                tabData.accept(ModItems.PIPE_WRENCH.get());
            })
            .build()
    );

    /**
     * Must run during mod construction, before registries fire, or the tab is never added.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
