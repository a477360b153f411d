/*
 * Renders the Ferfari entity with its baked model layer and one fixed texture, adding nothing
 * beyond the shared base renderer.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.ModelFerfari;
import com.dramevio.carsanddrives.entity.EntityFerfari;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderFerfari extends LegacyMobRenderer<EntityFerfari, ModelFerfari<EntityFerfari>> {

    /**
     * Built once and shared, because every instance uses this texture.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("carsanddrives", "textures/entity/ferfari.png");

    public RenderFerfari(EntityRendererProvider.Context context) {
        super(
                context,
                new ModelFerfari<>(
                        context.bakeLayer(
                                ModelFerfari.LAYER_LOCATION
                        )
                ),
                0.5F
        );
    }

    @Override
    public Identifier getTextureLocation(EntityFerfari entity) {
        return TEXTURE;
    }
}
