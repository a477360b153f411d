/*
 * Registers one recipe serializer per jeep color recipe class in the "carsanddrives" namespace,
 * all built by the same helper. Each holder's supplier creates its recipe instance only when the
 * registry event fires after register binds the register to the mod event bus.
 */
package com.dramevio.carsanddrives.init;

import com.dramevio.carsanddrives.recipe.BlueJeepRecipe;
import com.dramevio.carsanddrives.recipe.GreenJeepRecipe;
import com.dramevio.carsanddrives.recipe.OrangeJeepRecipe;
import com.dramevio.carsanddrives.recipe.PurpleJeepRecipe;
import com.dramevio.carsanddrives.recipe.RedJeepRecipe;
import com.dramevio.carsanddrives.recipe.YellowJeepRecipe;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers CarsAndDrives's custom {@link RecipeSerializer}s, each bound to a single
 * recipe instance through unit codecs.
 */
public class ModRecipes {

    /**
     * Keyed under the mod namespace, so the ids resolve as "carsanddrives:blue_jeep_recipe" and so
     * on.
     */
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
        DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "carsanddrives");

    /**
     * Builds a serializer that keeps no recipe data. Decoding always returns the one instance
     * given, and encoding writes nothing, so a recipe file needs only its type.
     */
    private static <T extends CustomRecipe>
    RecipeSerializer<T> serializer(T recipe) {
        // The unit codecs also make the network form empty, so client and server each use their
        // own copy of the same recipe.
        return new RecipeSerializer<>(MapCodec.unit(recipe), StreamCodec.unit(recipe));
    }

    /**
     * The six entries follow one pattern: a name and a new recipe instance. A new color needs its
     * own recipe class and one more entry here.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<BlueJeepRecipe>> BLUE_JEEP_RECIPE =
        SERIALIZERS.register("blue_jeep_recipe", () -> serializer(new BlueJeepRecipe()));

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<RedJeepRecipe>> RED_JEEP_RECIPE =
        SERIALIZERS.register("red_jeep_recipe", () -> serializer(new RedJeepRecipe()));

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<GreenJeepRecipe>> GREEN_JEEP_RECIPE =
        SERIALIZERS.register("green_jeep_recipe", () -> serializer(new GreenJeepRecipe()));

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<YellowJeepRecipe>> YELLOW_JEEP_RECIPE =
        SERIALIZERS.register("yellow_jeep_recipe", () -> serializer(new YellowJeepRecipe()));

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<OrangeJeepRecipe>> ORANGE_JEEP_RECIPE =
        SERIALIZERS.register("orange_jeep_recipe", () -> serializer(new OrangeJeepRecipe()));

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<PurpleJeepRecipe>> PURPLE_JEEP_RECIPE =
        SERIALIZERS.register("purple_jeep_recipe", () -> serializer(new PurpleJeepRecipe()));

    /**
     * Must be called with the mod event bus during mod construction, like the other init classes.
     */
    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
    }
}
