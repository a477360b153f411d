/*
 * Draws the yellow car through the shared mob renderer base with a model baked from
 * ModelYellowCar.LAYER_LOCATION, passing 0.7 as the base's extra argument, and gives every yellow
 * car the same texture.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.ModelYellowCar;
import com.dramevio.carsanddrives.entity.EntityYellowCar;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderYellowCar extends LegacyMobRenderer<EntityYellowCar, ModelYellowCar<EntityYellowCar>> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("carsanddrives",
            "textures/entity/yellow_car.png");

    public RenderYellowCar(EntityRendererProvider.Context context) {
        super(context, new ModelYellowCar<>(context.bakeLayer(ModelYellowCar.LAYER_LOCATION)), 0.7F);
    }

    /**
     * The entity argument is not consulted, so all instances share yellow_car.png.
     */
    @Override
    public Identifier getTextureLocation(EntityYellowCar entity) {
        return TEXTURE;
    }
}
