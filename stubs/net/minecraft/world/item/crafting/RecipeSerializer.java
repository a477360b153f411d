// Stand-in for Minecraft: how a recipe type is read from its JSON and sent over the network.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class RecipeSerializer<T extends Recipe<?>> {
    private final MapCodec<T> codec;

    /** The stand-in sends no recipes over the network, so the stream codec is not kept. */
    public RecipeSerializer(MapCodec<T> codec, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
        this.codec = codec;
    }

    public MapCodec<T> codec() {
        return codec;
    }
}
