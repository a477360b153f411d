package com.dramevio.carsanddrives.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Holds the baked traffic light part that RenderTrafficLight draws with the texture of the
 * light's colour.
 */
public class ModelTrafficLight<T> {
    public static final ModelLayerLocation LAYER_LOCATION = ModModelLayers.TRAFFIC_LIGHT;

    private final ModelPart root;

    public ModelTrafficLight(ModelPart root) {
        this.root = root;
    }

    public ModelPart root() {
        return root;
    }

    /**
     * The geometry is the LATL traffic light layer, built upright at y 24..36. RenderTrafficLight
     * lifts by 1.5 and flips about Z, so the root is turned about Z around y 24 first: the two
     * flips cancel and the light stands on its block from y 0 up.
     */
    public static LayerDefinition createBodyLayer() {
        return LegacyLATLModel.createLatlTrafficLightLayer().apply(mesh -> mesh.transformed(
                pose -> PartPose.offsetAndRotation(0.0F, 48.0F, 0.0F, 0.0F, 0.0F, (float) Math.PI)));
    }
}
