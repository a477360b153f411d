// Stand-in for Minecraft: the limb swing of a walking entity (position advances by speed each tick).
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;
    private float positionScale = 1.0F;

    public void update(float targetSpeed, float factor, float positionScale) {
        this.speedOld = this.speed;
        this.speed += (targetSpeed - this.speed) * factor;
        this.position += this.speed;
        this.positionScale = positionScale;
    }

    public void stop() {
        this.speedOld = 0.0F;
        this.speed = 0.0F;
        this.position = 0.0F;
    }

    public float speed(float partialTick) {
        return Math.min(speedOld + (speed - speedOld) * partialTick, 1.0F);
    }

    public float position(float partialTick) {
        return (position - speed * (1.0F - partialTick)) * positionScale;
    }
}
