// Stand-in for NeoForge: mod-bus events for registering model layers and entity / block entity renderers.
package net.neoforged.neoforge.client.event;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    protected EntityRenderersEvent() {
    }

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;

        public RegisterLayerDefinitions(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) {
            this.layers = layers;
        }

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            layers.put(layerLocation, supplier);
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers;
        private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> blockEntityRenderers;

        public RegisterRenderers(Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers,
                                 Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> blockEntityRenderers) {
            this.entityRenderers = entityRenderers;
            this.blockEntityRenderers = blockEntityRenderers;
        }

        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType,
                                                              EntityRendererProvider<T> entityRendererProvider) {
            entityRenderers.put(entityType, entityRendererProvider);
        }

        public <T extends BlockEntity, S extends BlockEntityRenderState> void registerBlockEntityRenderer(
                BlockEntityType<? extends T> blockEntityType, BlockEntityRendererProvider<T, S> blockEntityRendererProvider) {
            blockEntityRenderers.put(blockEntityType, blockEntityRendererProvider);
        }
    }
}
