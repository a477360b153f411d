// Stand-in for Minecraft: a sprite on a texture atlas (the mod only ever passes null).
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
