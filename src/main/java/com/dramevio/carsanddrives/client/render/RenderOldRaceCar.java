/*
 * Renders the old race car entity using its baked model layer and one fixed texture, with no logic
 * beyond the shared base renderer.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.ModelOldRaceCar;
import com.dramevio.carsanddrives.entity.EntityOldRaceCar;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderOldRaceCar extends LegacyMobRenderer<EntityOldRaceCar, ModelOldRaceCar<EntityOldRaceCar>> {

    /**
     * Built once and shared, because every old race car uses the same texture.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("carsanddrives", "textures/entity/oldracecar.png");

    public RenderOldRaceCar(EntityRendererProvider.Context context) {
        super(
                context,
                new ModelOldRaceCar<>(
                        context.bakeLayer(
                                ModelOldRaceCar.LAYER_LOCATION
                        )
                ),
                0.7F
        );
    }

    @Override
    public Identifier getTextureLocation(EntityOldRaceCar entity) {
        return TEXTURE;
    }
}
