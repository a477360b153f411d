/*
 * Loads the mod for the client side and checks that registration completed: each deferred register
 * holds the asserted number of bound entries in the carsanddrives namespace, each mod entity type
 * has default attributes, the car speed setting is read, and the client has its model layers,
 * renderers, headlights key mapping and packet. The second test builds the creative tab and
 * compares its items, in order, and its title with the expected ones.
 */
package com.dramevio.carsanddrives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dramevio.carsanddrives.block.ModBlocks;
import com.dramevio.carsanddrives.block.ModSounds;
import com.dramevio.carsanddrives.block.entity.ModBlockEntities;
import com.dramevio.carsanddrives.client.CarKeyBindings;
import com.dramevio.carsanddrives.entity.ModEntities;
import com.dramevio.carsanddrives.init.ModCreativeModeTabs;
import com.dramevio.carsanddrives.init.ModItems;
import com.dramevio.carsanddrives.init.ModRecipes;
import com.dramevio.carsanddrives.network.ToggleHeadlightsPacket;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theHostLoadsTheModAndEveryRegistryFills() {
        TestGame.load();

        // These counts must change with every registration added or removed; assertRegistered
        // checks the count before the entries.
        assertRegistered(ModEntities.ENTITY_TYPES, 17);
        assertRegistered(ModItems.ITEMS, 52);
        assertRegistered(ModBlocks.BLOCKS, 19);
        assertRegistered(ModBlockEntities.BLOCK_ENTITIES, 3);
        assertRegistered(ModSounds.SOUND_EVENTS, 8);
        assertRegistered(ModCreativeModeTabs.CREATIVE_MODE_TABS, 1);
        assertRegistered(ModRecipes.SERIALIZERS, 6);
        // Each mod entity type is looked up by id in the built-in registry and must have an
        // attribute supplier, or the failure names the type.
        for (DeferredHolder<?, ?> type : ModEntities.ENTITY_TYPES.getEntries()) {
            assertTrue(DefaultAttributes.hasSupplier(BuiltInRegistries.ENTITY_TYPE.getValue(type.getId())), type.getId().toString());
        }
        // 0.5 is the car speed setting that loading leaves in place.
        assertEquals(0.5D, Config.maxCarSpeed);

        Minecraft minecraft = Minecraft.getInstance();
        assertEquals(22, minecraft.getEntityModels().layerLocations().size());
        assertEquals(17, minecraft.getEntityRenderDispatcher().getRenderers().size());
        assertEquals(3, minecraft.getBlockEntityRenderDispatcher().getRenderers().size());
        assertTrue(Arrays.asList(minecraft.options.keyMappings).contains(CarKeyBindings.TOGGLE_HEADLIGHTS));
        assertTrue(NetworkRegistry.isRegistered(ToggleHeadlightsPacket.TYPE.id()));
    }

    @Test
    void theCreativeTabListsItsEntriesInOrderUnderItsTitle() {
        TestGame.load();
        CreativeModeTab tab = ModCreativeModeTabs.CARS_TAB.get();
        // Building the contents fills the display list read on the next line.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));

        // Each stack is reduced to its item's registry path, so the comparison ignores namespace
        // and stack size but keeps order.
        List<String> entries = tab.getDisplayItems().stream().map(ItemStack::getItem).map(BuiltInRegistries.ITEM::getKey).map(Identifier::getPath).toList();
        assertEquals(List.of("wheel", "redingot", "motor", "motorv6", "carcabin", "truckcabin", "moto_wheel", "dirtbike_engine",
            "dirtbike_frame", "car", "blue_car", "yellow_car", "van", "jeep", "blue_jeep", "red_jeep", "orange_jeep", "green_jeep",
            "cian_jeep", "yellow_jeep", "purple_jeep", "white_jeep", "313", "oldcar", "oldracecar", "ferfari", "minecedes",
            "patroncar", "truck", "blue_dirtbike", "red_dirtbike", "green_dirtbike", "gold_dirtbike", "purple_dirtbike", "ironstick",
            "signplate", "traffic_light", "traffic_light_sign", "no_entry_sign", "no_stopping_sign", "road", "road_curve",
            "road_intersection", "road_line", "latl_lamppost", "latl_double_lamppost", "latl_simple_lamppost", "latl_rr_arm_long",
            "latl_rr_arm_medium", "latl_rr_arm_small", "latl_rr_cross_lamps", "pipe_wrench"), entries);
        assertEquals("Cars and Drives", tab.getDisplayName().getString());
    }

    /**
     * Checking the size first makes a missing or extra registration fail on the count; isBound
     * then shows each holder resolved to a value with the mod's namespace.
     */
    private static void assertRegistered(DeferredRegister<?> register, int count) {
        assertEquals(count, register.getEntries().size());
        for (DeferredHolder<?, ?> holder : register.getEntries()) {
            assertTrue(holder.isBound(), holder.getId().toString());
            assertEquals("carsanddrives", holder.getId().getNamespace());
        }
    }
}
