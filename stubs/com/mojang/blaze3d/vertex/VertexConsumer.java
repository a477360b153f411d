// Stand-in for Minecraft (Blaze3D): receives the vertices a model part emits.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int argb);

    VertexConsumer setUv(float u, float v);

    VertexConsumer setOverlay(int overlay);

    VertexConsumer setLight(int light);

    VertexConsumer setNormal(float x, float y, float z);

    default void addVertex(float x, float y, float z, int color, float u, float v, int overlay, int light,
                           float normalX, float normalY, float normalZ) {
        addVertex(x, y, z).setColor(color).setUv(u, v).setOverlay(overlay).setLight(light).setNormal(normalX, normalY, normalZ);
    }
}
