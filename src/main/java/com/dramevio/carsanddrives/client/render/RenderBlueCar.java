/*
 * Renders the blue car entity with its baked model layer and one fixed texture, adding no logic
 * beyond the shared base renderer.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.ModelBlueCar;
import com.dramevio.carsanddrives.entity.EntityBlueCar;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderBlueCar extends LegacyMobRenderer<EntityBlueCar, ModelBlueCar<EntityBlueCar>> {

    /**
     * Shared by all blue cars, because the texture does not vary per entity.
     */
    private static final Identifier TEXTURE =
            Identifier.fromNamespaceAndPath("carsanddrives", "textures/entity/blue_car.png");

    public RenderBlueCar(EntityRendererProvider.Context context) {
        super(
                context,
                new ModelBlueCar<>(
                        context.bakeLayer(
                                ModelBlueCar.LAYER_LOCATION
                        )
                ),
                0.5F
        );
    }

    @Override
    public Identifier getTextureLocation(EntityBlueCar entity) {
        return TEXTURE;
    }
}
