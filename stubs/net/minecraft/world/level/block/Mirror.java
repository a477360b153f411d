// Stand-in for Minecraft: a mirroring across the X or Z axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    // Flips north and south.
    LEFT_RIGHT,
    // Flips west and east.
    FRONT_BACK;

    public Direction mirror(Direction direction) {
        if (this == LEFT_RIGHT && direction.getAxis() == Direction.Axis.Z
            || this == FRONT_BACK && direction.getAxis() == Direction.Axis.X) {
            return direction.getOpposite();
        }
        return direction;
    }

    /** The rotation that has the same effect as this mirror on the given facing. */
    public Rotation getRotation(Direction direction) {
        return mirror(direction) == direction ? Rotation.NONE : Rotation.CLOCKWISE_180;
    }
}
