// Stand-in for Minecraft: the feature renderer for submitted models; here only its crumbling overlay type.
package net.minecraft.client.renderer.feature;

public class ModelFeatureRenderer {
    public record CrumblingOverlay() {
    }
}
