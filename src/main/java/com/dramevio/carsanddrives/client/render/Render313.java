/*
 * Renders the 313 entity with its baked model layer and a single fixed texture, adding nothing
 * beyond the shared base renderer.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.Model313;
import com.dramevio.carsanddrives.entity.Entity313;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class Render313 extends LegacyMobRenderer<Entity313, Model313<Entity313>> {

    /**
     * Built once and returned for every entity, because this texture never changes.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("carsanddrives", "textures/entity/313.png");

    public Render313(EntityRendererProvider.Context context) {
        super(
                context,
                new Model313<>(
                        context.bakeLayer(
                                Model313.LAYER_LOCATION
                        )
                ),
                0.7F
        );
    }

    @Override
    public Identifier getTextureLocation(Entity313 entity) {
        return TEXTURE;
    }
}
