/*
 * Renders the car entity using its baked model layer and one fixed texture, with no logic beyond
 * the shared base renderer.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.ModelCar;
import com.dramevio.carsanddrives.entity.EntityCar;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderCar extends LegacyMobRenderer<EntityCar, ModelCar<EntityCar>> {

    /**
     * One texture serves every car, so it is built once.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("carsanddrives", "textures/entity/car.png");

    public RenderCar(EntityRendererProvider.Context context) {
        super(
                context,
                new ModelCar<>(
                        context.bakeLayer(
                                ModelCar.LAYER_LOCATION
                        )
                ),
                0.5F
        );
    }

    @Override
    public Identifier getTextureLocation(EntityCar entity) {
        return TEXTURE;
    }
}
