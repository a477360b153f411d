// Stand-in for Minecraft: keys of the vanilla damage types, and the types themselves (the game's
// data-driven registry, here fixed).
package net.minecraft.world.damagesource;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface DamageTypes {
    ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("damage_type"));
    /**
     * Stand-in for the damage type registry's contents.
     */
    Map<ResourceKey<DamageType>, DamageType> BY_KEY = new HashMap<>();

    ResourceKey<DamageType> ON_FIRE = create("on_fire", "onFire");
    ResourceKey<DamageType> CACTUS = create("cactus", "cactus");
    ResourceKey<DamageType> FALL = create("fall", "fall");
    ResourceKey<DamageType> FELL_OUT_OF_WORLD = create("out_of_world", "outOfWorld");
    ResourceKey<DamageType> GENERIC = create("generic", "generic");
    ResourceKey<DamageType> STALAGMITE = create("stalagmite", "stalagmite");
    ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack", "player");
    ResourceKey<DamageType> GENERIC_KILL = create("generic_kill", "genericKill");

    private static ResourceKey<DamageType> create(String name, String msgId) {
        ResourceKey<DamageType> key = ResourceKey.create(REGISTRY, Identifier.withDefaultNamespace(name));
        BY_KEY.put(key, new DamageType(msgId));
        return key;
    }
}
