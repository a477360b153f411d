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

    ResourceKey<DamageType> IN_FIRE = create("in_fire", "inFire");
    ResourceKey<DamageType> CAMPFIRE = create("campfire", "inFire");
    ResourceKey<DamageType> LIGHTNING_BOLT = create("lightning_bolt", "lightningBolt");
    ResourceKey<DamageType> ON_FIRE = create("on_fire", "onFire");
    ResourceKey<DamageType> LAVA = create("lava", "lava");
    ResourceKey<DamageType> HOT_FLOOR = create("hot_floor", "hotFloor");
    ResourceKey<DamageType> IN_WALL = create("in_wall", "inWall");
    ResourceKey<DamageType> CACTUS = create("cactus", "cactus");
    ResourceKey<DamageType> DROWN = create("drown", "drown");
    ResourceKey<DamageType> STARVE = create("starve", "starve");
    ResourceKey<DamageType> FALL = create("fall", "fall");
    ResourceKey<DamageType> ENDER_PEARL = create("ender_pearl", "fall");
    ResourceKey<DamageType> FELL_OUT_OF_WORLD = create("out_of_world", "outOfWorld");
    ResourceKey<DamageType> GENERIC = create("generic", "generic");
    ResourceKey<DamageType> MAGIC = create("magic", "magic");
    ResourceKey<DamageType> WITHER = create("wither", "wither");
    ResourceKey<DamageType> STALAGMITE = create("stalagmite", "stalagmite");
    ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack", "player");
    ResourceKey<DamageType> FIREBALL = create("fireball", "fireball");
    ResourceKey<DamageType> UNATTRIBUTED_FIREBALL = create("unattributed_fireball", "onFire");
    ResourceKey<DamageType> FIREWORKS = create("fireworks", "fireworks");
    ResourceKey<DamageType> EXPLOSION = create("explosion", "explosion");
    ResourceKey<DamageType> PLAYER_EXPLOSION = create("player_explosion", "explosion.player");
    ResourceKey<DamageType> GENERIC_KILL = create("generic_kill", "genericKill");

    private static ResourceKey<DamageType> create(String name, String msgId) {
        ResourceKey<DamageType> key = ResourceKey.create(REGISTRY, Identifier.withDefaultNamespace(name));
        BY_KEY.put(key, new DamageType(msgId));
        return key;
    }
}
