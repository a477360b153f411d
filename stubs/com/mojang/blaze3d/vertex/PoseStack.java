// Stand-in for Minecraft (Blaze3D): the stack of model transforms, on real JOML matrices.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Axis;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionfc;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void translate(double x, double y, double z) {
        translate((float) x, (float) y, (float) z);
    }

    public void translate(float x, float y, float z) {
        poses.getLast().pose.translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        Pose pose = poses.getLast();
        pose.pose.scale(x, y, z);
        // The game compares the absolute values here, so a scale such as (-2, 2, 2) only flips the
        // normals there, while this stub sends it to the inverse-scale branch below.
        if (x == y && y == z) {
            // A uniform scale keeps normal directions; only a negative one flips them.
            if (x < 0.0F) {
                pose.normal.scale(-1.0F);
            }
            return;
        }
        pose.normal.scale(1.0F / x, 1.0F / y, 1.0F / z);
    }

    public void mulPose(Quaternionfc rotation) {
        Pose pose = poses.getLast();
        pose.pose.rotate(rotation);
        pose.normal.rotate(rotation);
    }

    public void rotateDegrees(Axis axis, float degrees) {
        mulPose(axis.rotationDegrees(degrees));
    }

    public void pushPose() {
        poses.addLast(poses.getLast().copy());
    }

    public void popPose() {
        if (poses.size() == 1) {
            throw new IllegalStateException("Pose stack is empty");
        }
        poses.removeLast();
    }

    public Pose last() {
        return poses.getLast();
    }

    public static final class Pose {
        private final Matrix4f pose;
        private final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f pose() {
            return pose;
        }

        public Matrix3f normal() {
            return normal;
        }

        public Pose copy() {
            return new Pose(new Matrix4f(pose), new Matrix3f(normal));
        }
    }
}
