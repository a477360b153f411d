/*
 * Renders the Minecedes entity with its baked model layer and one fixed texture, adding no logic
 * beyond the shared base renderer.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.ModelMinecedes;
import com.dramevio.carsanddrives.entity.EntityMinecedes;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderMinecedes extends LegacyMobRenderer<EntityMinecedes, ModelMinecedes<EntityMinecedes>> {

    /**
     * Built once and returned for every instance, because the texture never varies.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("carsanddrives", "textures/entity/minecedes.png");

    public RenderMinecedes(EntityRendererProvider.Context context) {
        super(
                context,
                new ModelMinecedes<>(
                        context.bakeLayer(
                                ModelMinecedes.LAYER_LOCATION
                        )
                ),
                0.7F
        );
    }

    @Override
    public Identifier getTextureLocation(EntityMinecedes entity) {
        return TEXTURE;
    }
}
