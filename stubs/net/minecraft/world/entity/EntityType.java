// Stand-in for Minecraft: a kind of entity: how to make one, its size and its registry key.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> ITEM = register("item",
            Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<Player> PLAYER = register("player",
            Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final float height;
    private final boolean fireImmune;
    private final ResourceKey<EntityType<?>> key;
    private final String descriptionId;

    public EntityType(EntityFactory<T> factory, float height, boolean fireImmune, ResourceKey<EntityType<?>> key) {
        this.factory = factory;
        this.height = height;
        this.fireImmune = fireImmune;
        this.key = key;
        this.descriptionId = key.identifier().toLanguageKey("entity");
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key.identifier(), builder.build(key));
    }

    @Nullable
    public T create(Level level, EntitySpawnReason reason) {
        return factory.create(this, level);
    }

    public float getHeight() {
        return height;
    }

    public boolean fireImmune() {
        return fireImmune;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    @Override
    public String toString() {
        return "EntityType[" + key.identifier() + "]";
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        @Nullable
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float height = 1.8F;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            // The category argument is ignored in this stub, while the game's builder keeps it for
            // the built type.
            return new Builder<>(factory);
        }

        public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
            return new Builder<>((type, level) -> null);
        }

        /**
         * Only the height is kept here; the game's builder keeps both width and height as the
         * entity's dimensions.
         */
        public Builder<T> sized(float width, float height) {
            this.height = height;
            return this;
        }

        /**
         * This setting and the update interval below are ignored in this stub, while the game's
         * builder stores them on the type.
         */
        public Builder<T> clientTrackingRange(int range) {
            return this;
        }

        public Builder<T> updateInterval(int interval) {
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(factory, height, fireImmune, key);
        }
    }
}
