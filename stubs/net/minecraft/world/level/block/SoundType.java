// Stand-in for Minecraft: the sound set a block is given (only named here; the stand-in plays none).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType();
    public static final SoundType METAL = new SoundType();
}
