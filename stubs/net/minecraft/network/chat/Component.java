// Stand-in for Minecraft: a piece of text, literal or looked up in the loaded language file.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(null, key);
    }

    /**
     * The text as a player would read it: a translatable key shows its language entry, or the key
     * itself when the language has none.
     */
    String getString();
}
