package com.dramevio.carsanddrives.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * Holds the baked road sign part that RenderRoadSign draws for every sign block. Its geometry is
 * missing art, so the layer is a blank placeholder.
 */
public class ModelRoadSign<T> {
    /**
     * RenderRoadSign bakes ModModelLayers.ROAD_SIGN, so this must be that same location.
     */
    public static final ModelLayerLocation LAYER_LOCATION = ModModelLayers.ROAD_SIGN;

    private final ModelPart root;

    public ModelRoadSign(ModelPart root) {
        this.root = root;
    }

    public ModelPart root() {
        return root;
    }

    /**
     * An empty mesh on a 64 x 64 texture.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(new MeshDefinition(), 64, 64);
    }
}
