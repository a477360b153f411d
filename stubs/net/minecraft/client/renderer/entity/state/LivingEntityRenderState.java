// Stand-in for Minecraft: the render state of a living entity (body turn, head angles, walk cycle).
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float bodyRot;
    public float yRot;
    public float xRot;
    public float walkAnimationPos;
    public float walkAnimationSpeed;
    public float scale = 1.0F;
}
