// Stand-in for Minecraft: makes an entity renderer when renderers are (re)loaded.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    /**
     * Holds only two services here; the game's context also carries dispatchers, font and the
     * resource manager.
     */
    class Context {
        private final ItemModelResolver itemModelResolver;
        private final EntityModelSet modelSet;

        public Context(ItemModelResolver itemModelResolver, EntityModelSet modelSet) {
            this.itemModelResolver = itemModelResolver;
            this.modelSet = modelSet;
        }

        public ItemModelResolver getItemModelResolver() {
            return itemModelResolver;
        }

        public ModelPart bakeLayer(ModelLayerLocation location) {
            return modelSet.bakeLayer(location);
        }
    }
}
