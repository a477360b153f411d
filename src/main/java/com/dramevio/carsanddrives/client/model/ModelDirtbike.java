/*
 * Builds and animates a dirt bike. createBodyLayer adds each box through the add helper, placing
 * most directly on the mesh root and the wheel boxes under two empty pivot parts. setupAnim turns
 * those two pivots, so each wheel's boxes rotate together. The constructor finds the pivots by the
 * names "front_wheel" and "back_wheel", which must match the layer.
 */
package com.dramevio.carsanddrives.client.model;

import com.dramevio.carsanddrives.entity.EntityDirtbike;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;

public class ModelDirtbike extends LegacyEntityModel<EntityDirtbike> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("carsanddrives", "dirtbike"), "main");

    private final ModelPart root;
    private final ModelPart frontWheel;
    private final ModelPart backWheel;

    public ModelDirtbike(ModelPart root) {
        super(root);
        this.root = root;
        this.frontWheel = root.getChild("front_wheel");
        this.backWheel = root.getChild("back_wheel");
    }

    public static LayerDefinition createBodyLayer() {

        MeshDefinition mesh = new MeshDefinition();
        PartDefinition partDefinition = mesh.getRoot();

        // Every add call passes a box corner of 0,0,0. The pose offset is thus where each box's
        // corner sits, and its x rotation swings the box about that corner.
        add(partDefinition, "shock1", 0, 47, 0f, 0f, 0f, 1f, 10f, 1f, 1f, 13f, -6f, -0.523599f);
        add(partDefinition, "shock2", 0, 47, 0f, 0f, 0f, 1f, 10f, 1f, -2f, 13f, -6f, -0.523599f);

        // FRONT WHEEL
        PartDefinition frontWheel = partDefinition.addOrReplaceChild("front_wheel",
                CubeListBuilder.create(), PartPose.offset(0.0F, 20.5F, -9.5F));

        // Each wheel is two 5 by 7 boxes, the second turned a quarter turn about x. Their offsets
        // centre both on the pivot, so they cross over the axle and spin in place when the pivot
        // rotates.
        add(frontWheel, "wheel_front_a", 0, 13, 0f, 0f, 0f, 2f, 5f, 7f, -1f, -2.5f, -3.5f, 0f);
        add(frontWheel, "wheel_front_b", 0, 26, 0f, 0f, 0f, 2f, 5f, 7f, -1f, -3.5f, 2.5f, -1.570796f);

        // BODY
        add(partDefinition, "front_guard", 21, 0, 0f, 0f, 0f, 2f, 1f, 3f, -1f, 15f, -13f, 0.349066f);
        add(partDefinition, "tank_top", 0, 0, 0F, 0F, 0F, 2.0F, 1.0F, 5.0F,      -1.0F, 14.0F, -10.0F, -0.05236F);
        add(partDefinition, "tank_back", 21, 0, 0f, 0f, 0f,  2f, 1f, 3f,       -1f, 14f, -5f, -0.680678f);
        add(partDefinition, "engine", 0, 39, 0f, 0f, 0f, 4f, 3f, 4f,           -2f, 16f, -2f, 0f);

        add(partDefinition, "body_left", 32, 0, 0f, 0f, 0f, 1f, 3f, 9f,        -3f, 12f, -5f, -0.383972f);
        add(partDefinition, "body_right", 32, 0, 0f, 0f, 0f, 1f, 3f, 9f,       2f, 12f, -5f, -0.383972f);

        add(partDefinition, "core", 19, 13, 0f, 0f, 0f, 4f, 2f, 6f,            -2f, 12f, -5f, -0.20944f);
        add(partDefinition, "seat", 19, 22, 0f, 0f, 0f, 4f, 2f, 6f,            -2f, 14f, 0f, 0.20944f);

        add(partDefinition, "handle_shaft", 0, 7, 0f, 0f, 0f, 2f, 4f, 1f,      -1f, 9f, -5f, -0.279253f);
        add(partDefinition, "handlebar", 0, 59, 0f, 0f, 0f, 8f, 1f, 1f,        -4f, 9f, -5f, 0f);

        // BACK WHEEL
        PartDefinition backWheel = partDefinition.addOrReplaceChild("back_wheel",
                CubeListBuilder.create(), PartPose.offset(0.0F, 20.5F, 7.5F));

        add(backWheel, "wheel_back_a", 0, 13, 0f, 0f, 0f, 2f, 5f, 7f, -1f, -2.5f, -3.5f, 0f);
        add(backWheel, "wheel_back_b", 0, 26, 0f, 0f, 0f, 2f, 5f, 7f, -1f, -3.5f, 2.5f, -1.570796f);

        // REAR GUARD
        add(partDefinition, "spoke_left", 0, 62, 0f, 0f, 0f, 1f, 8f, 1f,       1f, 17f, 0f, 1.117011f);
        add(partDefinition, "spoke_right", 0, 62, 0f, 0f, 0f, 1f, 8f, 1f,      -2f, 17f, 0f, 1.117011f);
        add(partDefinition, "rear_guard", 16, 6, 0f, 0f, 0f, 4f, 1f, 3f, -2f, 13f, 6f, 0f);

        return LayerDefinition.create(mesh, 128, 128);

    }

    /**
     * Wraps one box in its own part. mirror flips the box's texture mapping, and the pose carries
     * only an x rotation, so no part built here turns about y or z.
     */
    private static void add(PartDefinition root, String name, int u, int v, float x, float y, float z,
                            float dx, float dy, float dz, float px, float py, float pz, float rx) {
        root.addOrReplaceChild(name,
                CubeListBuilder.create().texOffs(u, v).mirror().addBox(x, y, z, dx, dy, dz),
                PartPose.offsetAndRotation(px, py, pz, rx, 0f, 0f));
    }

    @Override
    public void setupAnim(EntityDirtbike entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch) {
        // The angle grows with limbSwing, so the wheels keep turning instead of rocking: limbSwing
        // 2 gives 3 rad. Below a swing amount of 0.01 it snaps to 0, so a nearly stopped bike
        // shows its wheels in the rest pose.
        float rotation = limbSwingAmount > 0.01F ? limbSwing * 1.5F : 0;

        // Rotating the pivot parts turns both crossed boxes of each wheel about the pivot centre
        // at y 20.5.
        this.frontWheel.xRot = rotation;
        this.backWheel.xRot = rotation;
    }

}
