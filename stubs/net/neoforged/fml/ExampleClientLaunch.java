// Stand-in for the game's client launcher: loads the mod through the stand-in loader as the client
// would and prints what got registered.
package net.neoforged.fml;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/**
 * Ignores its arguments, which the game's client main parses, and opens no window: it loads the
 * mod as the client through ModLoader, builds each creative tab's contents and prints the mod's
 * registry entries, tab items, model layers, renderers, key mappings and serverbound payload ids.
 */
public final class ExampleClientLaunch {
    private ExampleClientLaunch() {
    }

    public static void main(String[] args) {
        String modId = ModLoader.load(Dist.CLIENT).modId();
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            var ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(Identifier::getPath).toList();
            System.out.println(registry.key().identifier().getPath() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            var entries = tab.getDisplayItems().stream().map(ItemStack::getItem).map(BuiltInRegistries.ITEM::getKey).map(Identifier::getPath).toList();
            System.out.println("creative tab \"" + tab.getDisplayName().getString() + "\" (" + entries.size() + "): " + String.join(", ", entries));
        }
        Minecraft minecraft = Minecraft.getInstance();
        System.out.println("layer definitions (" + minecraft.getEntityModels().layerLocations().size() + "): " + minecraft.getEntityModels().layerLocations());
        System.out.println("entity renderers (" + minecraft.getEntityRenderDispatcher().getRenderers().size() + ")");
        minecraft.getEntityRenderDispatcher().getRenderers().forEach((type, renderer) ->
            System.out.println("  " + BuiltInRegistries.ENTITY_TYPE.getKey(type) + " -> " + renderer.getClass().getSimpleName()));
        System.out.println("block entity renderers (" + minecraft.getBlockEntityRenderDispatcher().getRenderers().size() + ")");
        minecraft.getBlockEntityRenderDispatcher().getRenderers().forEach((type, renderer) ->
            System.out.println("  " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type) + " -> " + renderer.getClass().getSimpleName()));
        for (KeyMapping key : minecraft.options.keyMappings) {
            System.out.println("key mapping: " + key.getName());
        }
        System.out.println("payloads: " + NetworkRegistry.getServerboundIds());
    }
}
