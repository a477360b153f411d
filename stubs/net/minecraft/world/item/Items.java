// Stand-in for Minecraft: the vanilla items the mod's code and recipes use, registered under
// "minecraft".
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    /**
     * Air is a BlockItem here, where the game makes it an AirItem.
     */
    public static final Item AIR = registerBlock(Blocks.AIR);
    public static final Item CHEST = registerBlock(Blocks.CHEST);
    /**
     * Dyes are plain items here; in the game each is a DyeItem of its colour.
     */
    public static final Item ORANGE_DYE = registerItem("orange_dye", Item::new);
    public static final Item YELLOW_DYE = registerItem("yellow_dye", Item::new);
    public static final Item CYAN_DYE = registerItem("cyan_dye", Item::new);
    public static final Item PURPLE_DYE = registerItem("purple_dye", Item::new);
    public static final Item BLUE_DYE = registerItem("blue_dye", Item::new);
    public static final Item GREEN_DYE = registerItem("green_dye", Item::new);
    public static final Item RED_DYE = registerItem("red_dye", Item::new);
    public static final Item STICK = registerItem("stick", Item::new);

    private Items() {
    }

    private static Item registerBlock(Block block) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        return registerItem(id.getPath(), properties -> new BlockItem(block, properties.useBlockDescriptionPrefix()));
    }

    private static Item registerItem(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key.identifier(), factory.apply(new Item.Properties().setId(key)));
    }
}
