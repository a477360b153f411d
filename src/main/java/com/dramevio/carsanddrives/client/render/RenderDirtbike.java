/*
 * Renders the dirtbike, picking the texture from the entity's variant and enlarging the model
 * uniformly. The variant is read from the entity each time the texture is requested.
 */
package com.dramevio.carsanddrives.client.render;

import com.dramevio.carsanddrives.client.model.ModelDirtbike;
import com.dramevio.carsanddrives.entity.EntityDirtbike;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RenderDirtbike extends LegacyMobRenderer<EntityDirtbike, ModelDirtbike> {

    public RenderDirtbike(EntityRendererProvider.Context context) {
        super(
                context,
                new ModelDirtbike(
                        context.bakeLayer(
                                ModelDirtbike.LAYER_LOCATION
                        )
                ),
                0.45F
        );
    }

    @Override
    public Identifier getTextureLocation(EntityDirtbike entity) {
        // A variant string v resolves to textures/entity/dirtbike/v.png, so each variant needs a
        // matching file in that folder.
        return Identifier.fromNamespaceAndPath("carsanddrives", "textures/entity/dirtbike/" + entity.getVariant() + ".png");
    }

    @Override
    protected void scale(EntityDirtbike entity, PoseStack poseStack, float partialTick) {
        // Scales every axis by 1.35, drawing the bike 35% larger than its model.
        poseStack.scale(1.35F, 1.35F, 1.35F);
    }
}
