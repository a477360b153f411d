/*
 * Draws EntityaackertsCar through the shared mob renderer base with a model baked from
 * ModelaackertsCar.LAYER_LOCATION and 0.7 as the base's extra argument, using one texture for
 * every instance.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.ModelaackertsCar;
import com.dramevio.carsanddrives.entity.EntityaackertsCar;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderaackertsCar extends LegacyMobRenderer<EntityaackertsCar, ModelaackertsCar<EntityaackertsCar>> {
    /**
     * The texture file is guestcar.png, which does not follow the class name; renaming the file
     * means changing this path.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("carsanddrives",
            "textures/entity/guestcar.png");

    public RenderaackertsCar(EntityRendererProvider.Context context) {
        super(context, new ModelaackertsCar<>(context.bakeLayer(ModelaackertsCar.LAYER_LOCATION)), 0.7F);
    }

    /**
     * Returns the same texture for every entity; nothing about the entity changes it.
     */
    @Override
    public Identifier getTextureLocation(EntityaackertsCar entity) {
        return TEXTURE;
    }
}
