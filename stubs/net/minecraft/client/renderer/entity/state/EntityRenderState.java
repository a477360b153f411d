// Stand-in for Minecraft: what an entity renderer extracted for this frame.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.world.entity.EntityType;

import org.jetbrains.annotations.Nullable;

public class EntityRenderState {
    public static final int NO_OUTLINE = 0;
    @Nullable
    public EntityType<?> entityType;
    public float ageInTicks;
    public float partialTick;
    public int lightCoords = LightTexture.FULL_BRIGHT;
    public int outlineColor = NO_OUTLINE;
}
