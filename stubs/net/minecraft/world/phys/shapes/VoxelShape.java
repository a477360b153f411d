// Stand-in for Minecraft: a block's shape, kept as the union of its boxes (block-local units).
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean isEmpty() {
        return boxes.isEmpty();
    }

    public List<AABB> toAabbs() {
        return boxes;
    }

    public AABB bounds() {
        if (boxes.isEmpty()) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        AABB bounds = boxes.get(0);
        for (AABB box : boxes) {
            bounds = bounds.minmax(box);
        }
        return bounds;
    }

    public double min(Direction.Axis axis) {
        return isEmpty() ? Double.POSITIVE_INFINITY : bounds().min(axis);
    }

    public double max(Direction.Axis axis) {
        return isEmpty() ? Double.NEGATIVE_INFINITY : bounds().max(axis);
    }

    public VoxelShape move(double x, double y, double z) {
        List<AABB> moved = new ArrayList<>();
        for (AABB box : boxes) {
            moved.add(box.move(x, y, z));
        }
        return new VoxelShape(moved);
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
