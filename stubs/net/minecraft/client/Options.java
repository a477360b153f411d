// Stand-in for Minecraft: the client options; here only the list of key mappings.
package net.minecraft.client;

public class Options {
    public KeyMapping[] keyMappings = new KeyMapping[0];
}
