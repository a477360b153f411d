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
    TagKey<DamageType> BYPASSES_INVULNERABILITY = create("bypasses_invulnerability");
    TagKey<DamageType> BYPASSES_COOLDOWN = create("bypasses_cooldown");

    /**
     * Stand-in for the tag files of the vanilla data pack, cut to the damage types defined here.
     */
    Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> MEMBERS = Map.of(
            IS_FIRE, Set.of(DamageTypes.ON_FIRE),
            IS_FALL, Set.of(DamageTypes.FALL, DamageTypes.STALAGMITE),
            BYPASSES_INVULNERABILITY, Set.of(DamageTypes.FELL_OUT_OF_WORLD, DamageTypes.GENERIC_KILL),
            BYPASSES_COOLDOWN, Set.of());

    static boolean contains(TagKey<DamageType> tag, ResourceKey<DamageType> type) {
        return MEMBERS.getOrDefault(tag, Set.of()).contains(type);
    }

    private static TagKey<DamageType> create(String name) {
        return TagKey.create(DamageTypes.REGISTRY, Identifier.withDefaultNamespace(name));
    }
}
