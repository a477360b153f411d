// Stand-in for Minecraft: the ids of the level events that the mod and the stand-in send.
package net.minecraft.world.level.block;

public class LevelEvent {
    public static final int PARTICLES_DESTROY_BLOCK = 2001;
}
