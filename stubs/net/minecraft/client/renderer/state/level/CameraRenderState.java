// Stand-in for Minecraft: what renderers know about the camera this frame.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
