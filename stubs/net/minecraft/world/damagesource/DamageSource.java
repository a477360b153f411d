// Stand-in for Minecraft: one occurrence of damage: its type and the entities behind it.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final ResourceKey<DamageType> typeKey;
    @Nullable
    private final Entity causingEntity;

    /**
     * The direct entity and position are ignored here; Minecraft keeps both.
     */
    public DamageSource(ResourceKey<DamageType> typeKey, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
        this.typeKey = typeKey;
        this.causingEntity = causingEntity;
    }

    public DamageSource(ResourceKey<DamageType> typeKey, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this(typeKey, directEntity, causingEntity, null);
    }

    public DamageSource(ResourceKey<DamageType> typeKey, @Nullable Entity entity) {
        this(typeKey, entity, entity);
    }

    public DamageSource(ResourceKey<DamageType> typeKey) {
        this(typeKey, null, null);
    }

    /**
     * Looks tags up in a fixed member table, not in the loaded registry's tags.
     */
    public boolean is(TagKey<DamageType> tag) {
        return DamageTypeTags.contains(tag, typeKey);
    }

    public boolean is(ResourceKey<DamageType> key) {
        return typeKey.equals(key);
    }

    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }

    @Override
    public String toString() {
        return "DamageSource (" + typeKey.identifier() + ")";
    }
}
