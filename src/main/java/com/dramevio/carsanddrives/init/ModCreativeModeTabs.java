package com.dramevio.carsanddrives.init;

import com.dramevio.carsanddrives.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the mod's single creative tab, which lists its vehicles, parts, road blocks and the
 * wrench.
 */
public class ModCreativeModeTabs {
    /**
     * Nothing here exists in the game until register(IEventBus) hooks this into the mod event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "carsanddrives");

    /**
     * The tab supplier and its icon supplier run only after items are registered, so calling
     * ModItems.CAR.get() here is valid. The title key needs an entry in the language files, or the
     * raw key is shown.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CARS_TAB = CREATIVE_MODE_TABS.register("cars_tab",
        () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack((ItemLike) ModItems.CAR.get()))
            .title(Component.translatable("creativetab.carsanddrives"))
            .displayItems((params, tabData) -> {
                // Entries appear in the tab in call order. Each get() needs its holder already
                // registered. Adding the same item twice makes the tab builder throw while the tab
                // fills.
                tabData.accept((ItemLike) ModItems.WHEEL.get());
                tabData.accept((ItemLike) ModItems.REDINGOT.get());
                tabData.accept((ItemLike) ModItems.MOTOR.get());
                tabData.accept((ItemLike) ModItems.MOTORV6.get());
                tabData.accept((ItemLike) ModItems.CARCABIN.get());
                tabData.accept((ItemLike) ModItems.TRUCKCABIN.get());
                tabData.accept((ItemLike) ModItems.MOTO_WHEEL.get());
                tabData.accept((ItemLike) ModItems.DIRTBIKE_ENGINE.get());
                tabData.accept((ItemLike) ModItems.DIRTBIKE_FRAME.get());
                tabData.accept((ItemLike) ModItems.CAR.get());
                tabData.accept((ItemLike) ModItems.BLUE_CAR.get());
                tabData.accept((ItemLike) ModItems.YELLOW_CAR.get());
                tabData.accept((ItemLike) ModItems.VAN.get());
                tabData.accept((ItemLike) ModItems.JEEP.get());
                tabData.accept((ItemLike) ModItems.BLUE_JEEP.get());
                tabData.accept((ItemLike) ModItems.RED_JEEP.get());
                tabData.accept((ItemLike) ModItems.ORANGE_JEEP.get());
                tabData.accept((ItemLike) ModItems.GREEN_JEEP.get());
                tabData.accept((ItemLike) ModItems.CIAN_JEEP.get());
                tabData.accept((ItemLike) ModItems.YELLOW_JEEP.get());
                tabData.accept((ItemLike) ModItems.PURPLE_JEEP.get());
                tabData.accept((ItemLike) ModItems.WHITE_JEEP.get());
                tabData.accept((ItemLike) ModItems.CAR_313.get());
                tabData.accept((ItemLike) ModItems.OLD_CAR.get());
                tabData.accept((ItemLike) ModItems.OLD_RACE_CAR.get());
                tabData.accept((ItemLike) ModItems.FERFARI.get());
                tabData.accept((ItemLike) ModItems.MINECEDES.get());
                tabData.accept((ItemLike) ModItems.aackertscar.get());
                tabData.accept((ItemLike) ModItems.TRUCK.get());
                tabData.accept((ItemLike) ModItems.BLUE_DIRTBIKE.get());
                tabData.accept((ItemLike) ModItems.RED_DIRTBIKE.get());
                tabData.accept((ItemLike) ModItems.GREEN_DIRTBIKE.get());
                tabData.accept((ItemLike) ModItems.GOLD_DIRTBIKE.get());
                tabData.accept((ItemLike) ModItems.PURPLE_DIRTBIKE.get());
                tabData.accept((ItemLike) ModItems.IRONSTICK.get());
                tabData.accept((ItemLike) ModItems.SIGNPLATE.get());
                // Blocks go in through their ItemLike, which resolves to the block's item form.
                tabData.accept((ItemLike) ModBlocks.TRAFFIC_LIGHT.get());
                tabData.accept((ItemLike) ModBlocks.TRAFFIC_LIGHT_SIGN.get());
                tabData.accept((ItemLike) ModBlocks.NO_ENTRY_SIGN.get());
                tabData.accept((ItemLike) ModBlocks.NO_STOPPING_SIGN.get());
                tabData.accept((ItemLike) ModBlocks.ROAD.get());
                tabData.accept((ItemLike) ModBlocks.ROAD_CURVE.get());
                tabData.accept((ItemLike) ModBlocks.ROAD_INTERSECTION.get());
                tabData.accept((ItemLike) ModBlocks.ROAD_LINE.get());
                tabData.accept((ItemLike) ModBlocks.LATL_LAMPPOST.get());
                tabData.accept((ItemLike) ModBlocks.LATL_DOUBLE_LAMPPOST.get());
                tabData.accept((ItemLike) ModBlocks.LATL_SIMPLE_LAMPPOST.get());
                tabData.accept((ItemLike) ModBlocks.LATL_RR_ARM_LONG.get());
                tabData.accept((ItemLike) ModBlocks.LATL_RR_ARM_MEDIUM.get());
                tabData.accept((ItemLike) ModBlocks.LATL_RR_ARM_SMALL.get());
                tabData.accept((ItemLike) ModBlocks.LATL_RR_CROSS_LAMPS.get());
                tabData.accept((ItemLike) ModItems.PIPE_WRENCH.get());
            })
            .build()
    );

    /**
     * Call this once, with the mod event bus, while the mod is being constructed, so the tab
     * registers before the registry event fires.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
