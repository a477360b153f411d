// Stand-in for Minecraft: the vanilla damage type tags, with the members the vanilla data pack gives them.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public interface DamageTypeTags {
    TagKey<DamageType> IS_FIRE = create("is_fire");
    TagKey<DamageType> IS_FALL = create("is_fall");
    TagKey<DamageType> IS_EXPLOSION = create("is_explosion");
    TagKey<DamageType> IS_DROWNING = create("is_drowning");
    TagKey<DamageType> IS_LIGHTNING = create("is_lightning");
    TagKey<DamageType> BYPASSES_ARMOR = create("bypasses_armor");
    TagKey<DamageType> BYPASSES_INVULNERABILITY = create("bypasses_invulnerability");
    TagKey<DamageType> BYPASSES_COOLDOWN = create("bypasses_cooldown");
    TagKey<DamageType> NO_KNOCKBACK = create("no_knockback");

    /**
     * Stand-in for the tag files of the vanilla data pack.
     */
    Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> MEMBERS = Map.of(
            IS_FIRE, Set.of(DamageTypes.IN_FIRE, DamageTypes.CAMPFIRE, DamageTypes.ON_FIRE, DamageTypes.LAVA,
                    DamageTypes.HOT_FLOOR, DamageTypes.FIREBALL, DamageTypes.UNATTRIBUTED_FIREBALL),
            IS_FALL, Set.of(DamageTypes.FALL, DamageTypes.ENDER_PEARL, DamageTypes.STALAGMITE),
            IS_EXPLOSION, Set.of(DamageTypes.EXPLOSION, DamageTypes.PLAYER_EXPLOSION, DamageTypes.FIREWORKS),
            IS_DROWNING, Set.of(DamageTypes.DROWN),
            IS_LIGHTNING, Set.of(DamageTypes.LIGHTNING_BOLT),
            BYPASSES_ARMOR, Set.of(DamageTypes.ON_FIRE, DamageTypes.IN_WALL, DamageTypes.DROWN, DamageTypes.GENERIC,
                    DamageTypes.STARVE, DamageTypes.FALL, DamageTypes.ENDER_PEARL, DamageTypes.STALAGMITE,
                    DamageTypes.MAGIC, DamageTypes.FELL_OUT_OF_WORLD, DamageTypes.GENERIC_KILL),
            BYPASSES_INVULNERABILITY, Set.of(DamageTypes.FELL_OUT_OF_WORLD, DamageTypes.GENERIC_KILL),
            BYPASSES_COOLDOWN, Set.of(),
            NO_KNOCKBACK, Set.of(DamageTypes.EXPLOSION, DamageTypes.PLAYER_EXPLOSION, DamageTypes.FIREWORKS,
                    DamageTypes.IN_FIRE, DamageTypes.LIGHTNING_BOLT, DamageTypes.ON_FIRE, DamageTypes.LAVA,
                    DamageTypes.HOT_FLOOR, DamageTypes.IN_WALL, DamageTypes.CACTUS, DamageTypes.DROWN,
                    DamageTypes.STARVE, DamageTypes.FALL, DamageTypes.STALAGMITE, DamageTypes.FELL_OUT_OF_WORLD,
                    DamageTypes.GENERIC, DamageTypes.MAGIC, DamageTypes.GENERIC_KILL));

    static boolean contains(TagKey<DamageType> tag, ResourceKey<DamageType> type) {
        return MEMBERS.getOrDefault(tag, Set.of()).contains(type);
    }

    private static TagKey<DamageType> create(String name) {
        return TagKey.create(DamageTypes.REGISTRY, Identifier.withDefaultNamespace(name));
    }
}
