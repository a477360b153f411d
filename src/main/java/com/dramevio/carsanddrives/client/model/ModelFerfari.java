/*
 * Builds and animates a low car whose cubes all sit directly on the mesh root. The constructor
 * therefore looks up the four wheel parts and the steering part on the root itself, by the names
 * given in createBodyLayer. Each frame, setupAnim writes one cosine-based angle to the wheels' x
 * rotation and the steering part's z rotation. Every other part keeps the pose from the layer, on
 * a 128 by 128 texture.
 */
package com.dramevio.carsanddrives.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public class ModelFerfari<T extends LivingEntity> extends LegacyEntityModel<T> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("carsanddrives", "ferfari"), "main");

    private final ModelPart root;
    private final ModelPart radvornerechts;
    private final ModelPart radlinksvorne;
    private final ModelPart radrechtshinten;
    private final ModelPart radlinkshinten;
    private final ModelPart lenkrad;

    public ModelFerfari(ModelPart root) {
        super(root);
        // Unlike a model with a wrapping part, the children here are direct children of the passed
        // root, so a name missing from createBodyLayer fails the lookup right here.
        this.root = root;
        this.radvornerechts = root.getChild("radvornerechts");
        this.radlinksvorne = root.getChild("radlinksvorne");
        this.radrechtshinten = root.getChild("radrechtshinten");
        this.radlinkshinten = root.getChild("radlinkshinten");
        this.lenkrad = root.getChild("lenkrad");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Floor placed from its corner: the 16 by 24 box at offset (-8, 18, -15) spans x -8 to 8
        // and z -15 to 9.
        partdefinition.addOrReplaceChild("boden",
                CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 24.0F),
                PartPose.offset(-8.0F, 18.0F, -15.0F));
        partdefinition.addOrReplaceChild("Shape2",
                CubeListBuilder.create().texOffs(0, 25).addBox(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 1.0F),
                PartPose.offset(0.0F, 19.0F, -11.0F));
        partdefinition.addOrReplaceChild("Shape1",
                CubeListBuilder.create().texOffs(0, 25).addBox(-1.0F, 0.0F, 0.0F, 2.0F, 2.0F, 1.0F),
                PartPose.offset(0.0F, 19.0F, 5.0F));
        partdefinition.addOrReplaceChild("Shape3",
                CubeListBuilder.create().texOffs(0, 30).addBox(-7.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F),
                PartPose.offset(0.0F, 21.0F, -11.0F));
        partdefinition.addOrReplaceChild("Shape4",
                CubeListBuilder.create().texOffs(0, 30).addBox(-7.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F),
                PartPose.offset(0.0F, 21.0F, 5.0F));
        partdefinition.addOrReplaceChild("Motorhaubevorne",
                CubeListBuilder.create().texOffs(0, 35).addBox(-8.0F, 0.0F, 0.0F, 16.0F, 3.0F, 1.0F),
                PartPose.offset(0.0F, 15.0F, -16.0F));
        // This rail and Shape5 span x 8 to 9 and -9 to -8, just outside the floor's width, over
        // the same z range of -15 to 9.
        partdefinition.addOrReplaceChild("rechts",
                CubeListBuilder.create().texOffs(0, 40).addBox(8.0F, 0.0F, -15.0F, 1.0F, 3.0F, 24.0F),
                PartPose.offset(0.0F, 15.0F, 0.0F));
        partdefinition.addOrReplaceChild("Shape5",
                CubeListBuilder.create().texOffs(0, 40).addBox(-9.0F, 0.0F, -15.0F, 1.0F, 3.0F, 24.0F),
                PartPose.offset(0.0F, 15.0F, 0.0F));
        partdefinition.addOrReplaceChild("Armaturenbrett",
                CubeListBuilder.create().texOffs(0, 67).addBox(-8.0F, 0.0F, 0.0F, 16.0F, 5.0F, 1.0F),
                PartPose.offset(0.0F, 13.0F, -9.0F));
        // The hood box reaches 7 pixels forward from its pivot at the dashboard top. Tilting it by
        // 0.2974 rad lowers its front edge by about 7 × sin 0.2974 ≈ 2 pixels, so it slopes down
        // toward the front.
        partdefinition.addOrReplaceChild("Motorhaubeoben",
                CubeListBuilder.create().texOffs(0, 73).addBox(-8.0F, 0.0F, -7.0F, 16.0F, 2.0F, 7.0F),
                PartPose.offsetAndRotation(0.0F, 13.0F, -9.0F, 0.2974F, 0.0F, 0.0F));
        partdefinition.addOrReplaceChild("Hinten",
                CubeListBuilder.create().texOffs(0, 84).addBox(-8.0F, 0.0F, 0.0F, 16.0F, 5.0F, 1.0F),
                PartPose.offset(0.0F, 13.0F, 9.0F));
        partdefinition.addOrReplaceChild("Shape8",
                CubeListBuilder.create().texOffs(81, 0).addBox(-9.0F, 0.0F, 0.0F, 1.0F, 2.0F, 18.0F),
                PartPose.offset(0.0F, 13.0F, -9.0F));
        partdefinition.addOrReplaceChild("Shape7",
                CubeListBuilder.create().texOffs(81, 0).addBox(8.0F, 0.0F, 0.0F, 1.0F, 2.0F, 18.0F),
                PartPose.offset(0.0F, 13.0F, -9.0F));
        partdefinition.addOrReplaceChild("Kofferraumvorne",
                CubeListBuilder.create().texOffs(0, 90).addBox(-8.0F, 0.0F, 0.0F, 16.0F, 5.0F, 1.0F),
                PartPose.offset(0.0F, 13.0F, 3.0F));
        partdefinition.addOrReplaceChild("Kofferraumoben",
                CubeListBuilder.create().texOffs(41, 28).addBox(-8.0F, 0.0F, 0.0F, 16.0F, 1.0F, 5.0F),
                PartPose.offset(0.0F, 12.0F, 4.0F));
        // Each wheel box spans x 0 to 1 from its pivot and is centred in y and z, so an x rotation
        // spins it about its axle. Pivots at x -8 and 7 put the boxes at -8 to -7 and 7 to 8,
        // flush with the floor edges. The z values of -10.5 and 5.5 centre them on the Shape3 and
        // Shape4 axles.
        partdefinition.addOrReplaceChild("radvornerechts",
                CubeListBuilder.create().texOffs(0, 100).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(-8.0F, 21.5F, -10.5F));
        partdefinition.addOrReplaceChild("radlinksvorne",
                CubeListBuilder.create().texOffs(0, 100).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(7.0F, 21.5F, -10.5F));
        partdefinition.addOrReplaceChild("radrechtshinten",
                CubeListBuilder.create().texOffs(0, 100).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(-8.0F, 21.5F, 5.5F));
        partdefinition.addOrReplaceChild("radlinkshinten",
                CubeListBuilder.create().texOffs(0, 100).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(7.0F, 21.5F, 5.5F));
        // Shape10 shares its pivot at (0, 13, -7) with the steering part but is rotated -1.115 rad
        // about x, so the two start from one point at different angles.
        partdefinition.addOrReplaceChild("Shape10",
                CubeListBuilder.create().texOffs(0, 103).addBox(0.0F, 0.0F, 0.0F, 1.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 13.0F, -7.0F, -1.115F, 0.0F, 0.0F));
        // The steering part's 0.2602 rad tilt about x comes only from this pose. setupAnim writes
        // zRot alone, so the tilt stays while the part turns.
        partdefinition.addOrReplaceChild("lenkrad",
                CubeListBuilder.create().texOffs(54, 47).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 13.0F, -7.0F, 0.2602F, 0.0F, 0.0F));


        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The value rocks between plus and minus 1.4 times limbSwingAmount rather than
        // accumulating. With amount 0.5 and limbSwing 0 it is 0.7 rad, and with amount 0 every
        // animated part lies at rest.
        float movement = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.radvornerechts.xRot = movement;
        this.radlinksvorne.xRot = movement;
        this.radrechtshinten.xRot = movement;
        this.radlinkshinten.xRot = movement;
        // The steering part gets the same angle on z, turning in its own plane in step with the
        // wheels; each call overwrites the previous frame's value.
        this.lenkrad.zRot = movement;
    }
}
