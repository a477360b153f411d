/*
 * Renders the jeep, choosing its texture from the entity's variant string and falling back to a
 * default texture.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.ModelJeep;
import com.dramevio.carsanddrives.entity.EntityJeep;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderJeep extends LegacyMobRenderer<EntityJeep, ModelJeep<EntityJeep>> {

    private static final Identifier DEFAULT_TEXTURE =
            Identifier.fromNamespaceAndPath("carsanddrives", "textures/entity/jeep.png");

    public RenderJeep(EntityRendererProvider.Context context) {
        super(
                context,
                new ModelJeep<>(
                        context.bakeLayer(
                                ModelJeep.LAYER_LOCATION
                        )
                ),
                0.6F
        );
    }

    @Override
    public Identifier getTextureLocation(EntityJeep entity) {
        // The variant may be null or blank, so it is checked before building any path.
        String variant = entity.getJeepVariant();
        // A null, blank or "jeep" variant uses jeep.png.
        if (variant == null || variant.isBlank() || variant.equals("jeep")) {
            return DEFAULT_TEXTURE;
        }
        // Other variants map directly to textures/entity/<variant>.png, with no subfolder.
        return Identifier.fromNamespaceAndPath("carsanddrives", "textures/entity/" + variant + ".png");
    }
}
