// Stand-in for Minecraft: an open GUI screen (only whether one is open matters here).
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    public Screen(Component title) {
    }
}
