// Stand-in for Minecraft: a baked model part with its cubes, children and current pose.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    public boolean visible = true;
    public boolean skipDraw;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public PartPose storePose() {
        return new PartPose(x, y, z, xRot, yRot, zRot, xScale, yScale, zScale);
    }

    public void setInitialPose(PartPose initialPose) {
        this.initialPose = initialPose;
    }

    public void resetPose() {
        loadPose(initialPose);
    }

    public void loadPose(PartPose pose) {
        x = pose.x();
        y = pose.y();
        z = pose.z();
        xRot = pose.xRot();
        yRot = pose.yRot();
        zRot = pose.zRot();
        xScale = pose.xScale();
        yScale = pose.yScale();
        zScale = pose.zScale();
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** Stand-in: the named children (read by the recording collector). */
    public Map<String, ModelPart> getChildren() {
        return Collections.unmodifiableMap(children);
    }

    /** This part and every part below it. */
    public List<ModelPart> getAllParts() {
        List<ModelPart> parts = new ArrayList<>();
        collect(parts);
        return parts;
    }

    private void collect(List<ModelPart> parts) {
        parts.add(this);
        for (ModelPart child : children.values()) {
            child.collect(parts);
        }
    }

    /** Offsets are in sixteenths of a block; rotations are applied Z, then Y, then X. */
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) {
            poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) {
            poseStack.scale(xScale, yScale, zScale);
        }
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
        render(poseStack, buffer, light, overlay, -1);
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        if (!visible || (cubes.isEmpty() && children.isEmpty())) {
            return;
        }
        poseStack.pushPose();
        translateAndRotate(poseStack);
        if (!skipDraw) {
            for (Cube cube : cubes) {
                cube.compile(poseStack.last(), buffer, light, overlay, color);
            }
        }
        for (ModelPart child : children.values()) {
            child.render(poseStack, buffer, light, overlay, color);
        }
        poseStack.popPose();
    }

    public static final class Cube {
        public final float maxX;
        public final float maxY;
        public final float maxZ;
        private final Polygon[] polygons;

        /**
         * Every one of the six faces is always built, so no face can be left out of a cube here;
         * Minecraft's cube takes a set of visible faces and builds polygons only for those.
         */
        public Cube(int texU, int texV, float originX, float originY, float originZ, float dimX, float dimY, float dimZ,
                    float growX, float growY, float growZ, boolean mirror, float texWidth, float texHeight) {
            this.maxX = originX + dimX;
            this.maxY = originY + dimY;
            this.maxZ = originZ + dimZ;
            float x0 = originX - growX;
            float y0 = originY - growY;
            float z0 = originZ - growZ;
            float x1 = maxX + growX;
            float y1 = maxY + growY;
            float z1 = maxZ + growZ;
            if (mirror) {
                float t = x1;
                x1 = x0;
                x0 = t;
            }
            Vector3f a = new Vector3f(x0, y0, z0);
            Vector3f b = new Vector3f(x1, y0, z0);
            Vector3f c = new Vector3f(x1, y1, z0);
            Vector3f d = new Vector3f(x0, y1, z0);
            Vector3f e = new Vector3f(x0, y0, z1);
            Vector3f f = new Vector3f(x1, y0, z1);
            Vector3f g = new Vector3f(x1, y1, z1);
            Vector3f h = new Vector3f(x0, y1, z1);
            // The usual box unwrap: top/bottom above, then west, north, east, south in a row.
            float u0 = texU;
            float u1 = texU + dimZ;
            float u2 = texU + dimZ + dimX;
            float u3 = texU + dimZ + dimX + dimX;
            float u4 = texU + dimZ + dimX + dimZ;
            float u5 = texU + dimZ + dimX + dimZ + dimX;
            float v0 = texV;
            float v1 = texV + dimZ;
            float v2 = texV + dimZ + dimY;
            polygons = new Polygon[] {
                    new Polygon(new Vector3f[] {f, e, a, b}, u1, v0, u2, v1, texWidth, texHeight, mirror, 0, -1, 0),
                    new Polygon(new Vector3f[] {c, d, h, g}, u2, v1, u3, v0, texWidth, texHeight, mirror, 0, 1, 0),
                    new Polygon(new Vector3f[] {a, e, h, d}, u0, v1, u1, v2, texWidth, texHeight, mirror, -1, 0, 0),
                    new Polygon(new Vector3f[] {b, a, d, c}, u1, v1, u2, v2, texWidth, texHeight, mirror, 0, 0, -1),
                    new Polygon(new Vector3f[] {f, b, c, g}, u2, v1, u4, v2, texWidth, texHeight, mirror, 1, 0, 0),
                    new Polygon(new Vector3f[] {e, f, g, h}, u4, v1, u5, v2, texWidth, texHeight, mirror, 0, 0, 1)
            };
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
            Matrix4f matrix = pose.pose();
            Matrix3f normalMatrix = pose.normal();
            Vector3f position = new Vector3f();
            Vector3f normal = new Vector3f();
            for (Polygon polygon : polygons) {
                normalMatrix.transform(polygon.normalX, polygon.normalY, polygon.normalZ, normal).normalize();
                for (int i = 0; i < 4; i++) {
                    Vector3f p = polygon.positions[i];
                    matrix.transformPosition(p.x / 16.0F, p.y / 16.0F, p.z / 16.0F, position);
                    buffer.addVertex(position.x, position.y, position.z, color, polygon.u[i], polygon.v[i], overlay, light,
                            normal.x, normal.y, normal.z);
                }
            }
        }
    }

    private static final class Polygon {
        final Vector3f[] positions;
        final float[] u = new float[4];
        final float[] v = new float[4];
        final float normalX;
        final float normalY;
        final float normalZ;

        Polygon(Vector3f[] corners, float uMin, float vMin, float uMax, float vMax, float texWidth, float texHeight,
                boolean mirror, float normalX, float normalY, float normalZ) {
            float[] us = {uMax, uMin, uMin, uMax};
            float[] vs = {vMin, vMin, vMax, vMax};
            positions = new Vector3f[4];
            for (int i = 0; i < 4; i++) {
                // A mirrored box reverses the winding so its faces still point outwards.
                int from = mirror ? 3 - i : i;
                positions[i] = corners[from];
                u[i] = us[from] / texWidth;
                v[i] = vs[from] / texHeight;
            }
            this.normalX = mirror ? -normalX : normalX;
            this.normalY = normalY;
            this.normalZ = normalZ;
        }
    }
}
