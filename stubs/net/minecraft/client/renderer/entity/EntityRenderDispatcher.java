// Stand-in for Minecraft: holds the entity renderers made on resource load, by entity type.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

public class EntityRenderDispatcher {
    private Map<EntityType<?>, EntityRenderer<?, ?>> renderers = Map.of();

    /** Stand-in for the resource reload: one renderer per registered provider. */
    public void createRenderers(Map<EntityType<?>, EntityRendererProvider<?>> providers, EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?, ?>> made = new LinkedHashMap<>();
        providers.forEach((type, provider) -> {
            try {
                made.put(type, provider.create(context));
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("Failed to create model for " + BuiltInRegistries.ENTITY_TYPE.getKey(type), e);
            }
        });
        renderers = made;
    }

    public Map<EntityType<?>, EntityRenderer<?, ?>> getRenderers() {
        return Collections.unmodifiableMap(renderers);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
        return (EntityRenderer<? super T, ?>) renderers.get(entity.getType());
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <S extends EntityRenderState> EntityRenderer<?, ? super S> getRenderer(S state) {
        return (EntityRenderer<?, ? super S>) renderers.get(state.entityType);
    }

    @SuppressWarnings("unchecked")
    public <E extends Entity> EntityRenderState extractEntity(E entity, float partialTick) {
        EntityRenderer<? super E, ?> renderer = getRenderer(entity);
        if (renderer == null) {
            throw new IllegalStateException("No renderer for " + entity.getType());
        }
        return ((EntityRenderer<E, ?>) renderer).createRenderState(entity, partialTick);
    }

    /** Moves to (x, y, z) relative to the camera and lets the entity's renderer submit. */
    @SuppressWarnings("unchecked")
    public <S extends EntityRenderState> void submit(S state, CameraRenderState camera, double x, double y, double z,
                                                     PoseStack poseStack, SubmitNodeCollector collector) {
        // Unlike the game's dispatcher, this stub draws no shadow, flame or hitbox and applies no
        // per-renderer offset; it only translates to the given position and calls the renderer.
        EntityRenderer<?, S> renderer = (EntityRenderer<?, S>) getRenderer(state);
        if (renderer == null) {
            return;
        }
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        renderer.submit(state, poseStack, collector, camera);
        poseStack.popPose();
    }
}
