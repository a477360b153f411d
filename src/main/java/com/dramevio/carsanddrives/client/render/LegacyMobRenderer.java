/*
 * Adapts entity renderers written against the mob itself to the render-state pipeline.
 * extractRenderState stores the live mob in the state, and the state-based texture and scale hooks
 * forward to entity-based overloads that subclasses implement. Those forwards read state.entity,
 * so they depend on extraction running first for the same state.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.LegacyEntityModel;
import com.dramevio.carsanddrives.client.model.LegacyEntityRenderState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Mob;

public abstract class LegacyMobRenderer<T extends Mob, M extends LegacyEntityModel<T>> extends MobRenderer<T, LegacyEntityRenderState<T>, M> {
    protected LegacyMobRenderer(EntityRendererProvider.Context context, M entityModel, float shadowRadius) {
        super(context, entityModel, shadowRadius);
    }

    @Override
    public LegacyEntityRenderState<T> createRenderState() {
        return new LegacyEntityRenderState<>();
    }

    @Override
    public void extractRenderState(T entity, LegacyEntityRenderState<T> state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Keeps the mob reference so the forwarding hooks below can reach per-entity data such as
        // variants.
        state.entity = entity;
    }

    public abstract Identifier getTextureLocation(T entity);

    @Override
    public final Identifier getTextureLocation(LegacyEntityRenderState<T> state) {
        // Relies on extractRenderState having stored the entity.
        return getTextureLocation(state.entity);
    }

    @Override
    protected void scale(LegacyEntityRenderState<T> state, PoseStack poseStack) {
        scale(state.entity, poseStack, state.partialTick);
    }

    /**
     * Applies no scaling by default; subclasses override it to resize their model.
     */
    protected void scale(T entity, PoseStack poseStack, float partialTick) {
    }
}
