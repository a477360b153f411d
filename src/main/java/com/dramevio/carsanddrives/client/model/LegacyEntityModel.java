/*
 * Adapts the render-state model API to an older signature: subclasses implement the six-argument
 * setupAnim, and the final state version unpacks the captured entity and animation values into it.
 */
package com.dramevio.carsanddrives.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public abstract class LegacyEntityModel<T extends LivingEntity> extends EntityModel<LegacyEntityRenderState<T>> {
    protected LegacyEntityModel(ModelPart root) {
        super(root);
    }

    public abstract void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    /**
     * Final so no subclass skips the base call; walk position becomes limbSwing, walk speed
     * limbSwingAmount, and yRot and xRot the head yaw and pitch.
     */
    @Override
    public final void setupAnim(LegacyEntityRenderState<T> state) {
        super.setupAnim(state);
        this.setupAnim(state.entity, state.walkAnimationPos, state.walkAnimationSpeed, state.ageInTicks, state.yRot, state.xRot);
    }
}
