// Stand-in for Minecraft: the vanilla blocks the mod and the stand-in use, registered under "minecraft".
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", AirBlock::new,
        BlockBehaviour.Properties.of().replaceable().noCollision().air());
    public static final Block STONE = register("stone", Block::new,
        BlockBehaviour.Properties.of());
    /**
     * A plain Block in this stub, with no facing or block entity, unlike Minecraft's ChestBlock.
     */
    public static final Block CHEST = register("chest", Block::new,
        BlockBehaviour.Properties.of());
    public static final Block REDSTONE_BLOCK = register("redstone_block", PoweredBlock::new,
        BlockBehaviour.Properties.of());
    /**
     * A plain Block with no fluid, unlike Minecraft's LiquidBlock.
     */
    public static final Block WATER = register("water", Block::new,
        BlockBehaviour.Properties.of().replaceable().noCollision());
    public static final Block LIGHT = register("light", LightBlock::new,
        BlockBehaviour.Properties.of().replaceable().lightLevel(LightBlock.LIGHT_EMISSION));

    private Blocks() {
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }
}
