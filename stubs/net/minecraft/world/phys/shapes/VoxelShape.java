// Stand-in for Minecraft: a block's shape, kept as the union of its boxes (block-local units).
package net.minecraft.world.phys.shapes;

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

    @Override
    public String toString() {
        // Lists every box, unlike Minecraft, which prints EMPTY or the overall bounds.
        return "VoxelShape" + boxes;
    }
}
