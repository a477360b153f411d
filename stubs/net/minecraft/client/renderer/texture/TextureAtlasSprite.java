// Stand-in for Minecraft: a sprite on a texture atlas (the mod only ever passes null).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public class TextureAtlasSprite {
    private final Identifier name;

    public TextureAtlasSprite(Identifier name) {
        this.name = name;
    }

    public Identifier contents() {
        return name;
    }
}
