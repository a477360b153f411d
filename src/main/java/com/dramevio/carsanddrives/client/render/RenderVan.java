/*
 * Draws the van through the shared mob renderer base with a model baked from
 * ModelVan.LAYER_LOCATION, passing 0.8 as the base's extra argument, and uses one texture for
 * every van.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.ModelVan;
import com.dramevio.carsanddrives.entity.EntityVan;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderVan extends LegacyMobRenderer<EntityVan, ModelVan<EntityVan>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("carsanddrives",
            "textures/entity/van.png");

    public RenderVan(EntityRendererProvider.Context context) {
        super(context, new ModelVan<>(context.bakeLayer(ModelVan.LAYER_LOCATION)), 0.8F);
    }

    /**
     * The entity is ignored, so every van shows van.png whatever its state.
     */
    @Override
    public Identifier getTextureLocation(EntityVan entity) {
        return TEXTURE;
    }
}
