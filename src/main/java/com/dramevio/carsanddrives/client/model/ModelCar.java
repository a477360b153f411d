package com.dramevio.carsanddrives.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Model of the plain car. Its geometry is missing art, so the layer is a blank placeholder with
 * nothing to pose.
 */
public class ModelCar<T extends LivingEntity> extends LegacyEntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = ModModelLayers.CAR;

    public ModelCar(ModelPart root) {
        super(root);
    }

    /**
     * An empty mesh on a 64 x 64 texture.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(new MeshDefinition(), 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
    }
}
