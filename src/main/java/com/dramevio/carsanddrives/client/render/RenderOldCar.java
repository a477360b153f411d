/*
 * Renders the old car entity with its baked model layer and one fixed texture, adding nothing
 * beyond the shared base renderer.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.ModelOldCar;
import com.dramevio.carsanddrives.entity.EntityOldCar;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderOldCar extends LegacyMobRenderer<EntityOldCar, ModelOldCar<EntityOldCar>> {

    /**
     * Shared by every old car, because the texture does not depend on entity state.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("carsanddrives", "textures/entity/oldcar.png");

    public RenderOldCar(EntityRendererProvider.Context context) {
        super(
                context,
                new ModelOldCar<>(
                        context.bakeLayer(
                                ModelOldCar.LAYER_LOCATION
                        )
                ),
                0.7F
        );
    }

    @Override
    public Identifier getTextureLocation(EntityOldCar entity) {
        return TEXTURE;
    }
}
