package com.dramevio.carsanddrives.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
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
     * The geometry is the LATL traffic light layer.
     */
    public static LayerDefinition createBodyLayer() {
        return LegacyLATLModel.createLatlTrafficLightLayer();
    }
}
