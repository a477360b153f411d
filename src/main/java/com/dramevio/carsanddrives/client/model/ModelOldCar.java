/*
 * Builds the box geometry of a car model and moves its wheel parts as the entity moves.
 * createBodyLayer adds every box as a named child of one root, with texture coordinates in a 128
 * by 128 sheet. The constructor takes that root once it is baked and fetches five of those
 * children by name. setupAnim then writes one shared rotation into those five parts on each call,
 * and every other box keeps its fixed pose.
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

public class ModelOldCar<T extends LivingEntity> extends LegacyEntityModel<T> {
	/**
	 * Identifies this model's layer by the identifier carsanddrives:old_car and the layer name
	 * main.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("carsanddrives", "old_car"), "main");
	private final ModelPart root;
	/**
	 * These are the five parts that setupAnim moves. Each is a direct child of the root, so each
	 * rotates about the pivot offset it is given in createBodyLayer.
	 */
	private final ModelPart radrchtsvorne;
	private final ModelPart radlinksvorne;
	private final ModelPart radrchtshinten;
	private final ModelPart radlikshinten;
	private final ModelPart lenkrad;

	/**
	 * Expects the part tree baked from createBodyLayer. getChild looks each part up by name and
	 * fails if the name is absent, so renaming a part in only one of the two places breaks
	 * construction.
	 */
	public ModelOldCar(ModelPart root) {
		super(root);
		this.root = root;
		this.radrchtsvorne = root.getChild("radrchtsvorne");
		this.radlinksvorne = root.getChild("radlinksvorne");
		this.radrchtshinten = root.getChild("radrchtshinten");
		this.radlikshinten = root.getChild("radlikshinten");
		this.lenkrad = root.getChild("lenkrad");
	}

	/**
	 * Each addOrReplaceChild call adds one box to the root. texOffs picks the box's texture corner
	 * in the 128 by 128 sheet, addBox gives its corner relative to the pivot and its size in model
	 * units, and PartPose sets the pivot and, where present, a rotation in radians. A repeated
	 * name replaces the earlier part, so every name here must stay unique.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// This axle spans x -9 to 9 (offset -9 plus width 18), y 21 to 22 and z -9 to -8. Its
		// centre line is therefore at y 21.5, z -8.5, which is exactly the pivot of the two wheel
		// parts at z -8.5.
		partdefinition.addOrReplaceChild("vorderachse", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 18.0F, 1.0F, 1.0F), PartPose.offset(-9.0F, 21.0F, -9.0F));
		// The same axle at z 11 to 12, centred on 11.5 to match the rear wheel pivots.
		partdefinition.addOrReplaceChild("hinterachse", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 18.0F, 1.0F, 1.0F), PartPose.offset(-9.0F, 21.0F, 11.0F));
		partdefinition.addOrReplaceChild("boden", CubeListBuilder.create().texOffs(68, 19).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 14.0F), PartPose.offset(-7.0F, 17.0F, -6.0F));
		partdefinition.addOrReplaceChild("Shape1", CubeListBuilder.create().texOffs(55, 72).addBox(0.0F, 0.0F, 0.0F, 16.0F, 3.0F, 12.0F), PartPose.offset(-8.0F, 18.0F, -5.0F));
		partdefinition.addOrReplaceChild("VorneKasten", CubeListBuilder.create().texOffs(0, 45).addBox(0.0F, 0.0F, 0.0F, 16.0F, 20.0F, 1.0F), PartPose.offset(-8.0F, -2.0F, -7.0F));
		partdefinition.addOrReplaceChild("Oben", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 15.0F), PartPose.offset(-8.0F, -2.0F, -6.0F));
		partdefinition.addOrReplaceChild("HintenKasten", CubeListBuilder.create().texOffs(0, 24).addBox(0.0F, 0.0F, 0.0F, 16.0F, 19.0F, 1.0F), PartPose.offset(-8.0F, -1.0F, 8.0F));
		partdefinition.addOrReplaceChild("links", CubeListBuilder.create().texOffs(35, 33).addBox(0.0F, 0.0F, 0.0F, 1.0F, 19.0F, 14.0F), PartPose.offset(7.0F, -1.0F, -6.0F));
		partdefinition.addOrReplaceChild("rechts", CubeListBuilder.create().texOffs(35, 33).addBox(0.0F, 0.0F, 0.0F, 1.0F, 19.0F, 14.0F), PartPose.offset(-8.0F, -1.0F, -6.0F));
		partdefinition.addOrReplaceChild("Vorne", CubeListBuilder.create().texOffs(67, 0).addBox(0.0F, 0.0F, 0.0F, 10.0F, 7.0F, 1.0F), PartPose.offset(-5.0F, 11.0F, -15.0F));
		partdefinition.addOrReplaceChild("Hinten", CubeListBuilder.create().texOffs(67, 0).addBox(0.0F, 0.0F, 0.0F, 12.0F, 8.0F, 1.0F), PartPose.offset(-6.0F, 11.0F, 16.0F));
		partdefinition.addOrReplaceChild("Shape3", CubeListBuilder.create().texOffs(0, 19).addBox(0.0F, 0.0F, 0.0F, 2.0F, 3.0F, 1.0F), PartPose.offset(-1.0F, 18.0F, -9.0F));
		partdefinition.addOrReplaceChild("Shape4", CubeListBuilder.create().texOffs(0, 19).addBox(0.0F, 0.0F, 0.0F, 2.0F, 3.0F, 1.0F), PartPose.offset(-1.0F, 18.0F, 11.0F));
		// Shape2 and Shape9 share a pivot height and tilt by equal angles of opposite sign.
		// Shape9's box starts at z -8, so it reaches forward from its pivot, mirroring Shape2,
		// which reaches backward.
		partdefinition.addOrReplaceChild("Shape2", CubeListBuilder.create().texOffs(0, 90).addBox(0.0F, 0.0F, 0.0F, 12.0F, 1.0F, 8.0F), PartPose.offsetAndRotation(-6.0F, 10.0F, 9.0F, -0.0743572F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("Shape9", CubeListBuilder.create().texOffs(0, 112).addBox(0.0F, 0.0F, -8.0F, 12.0F, 1.0F, 8.0F), PartPose.offsetAndRotation(-6.0F, 10.0F, -7.0F, 0.0743572F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("trittbrettlinks", CubeListBuilder.create().texOffs(0, 67).addBox(0.0F, 0.0F, 0.0F, 2.0F, 1.0F, 11.0F), PartPose.offset(8.0F, 18.0F, -4.0F));
		partdefinition.addOrReplaceChild("trittbrettrechts", CubeListBuilder.create().texOffs(0, 67).addBox(0.0F, 0.0F, 0.0F, 2.0F, 1.0F, 11.0F), PartPose.offset(-10.0F, 18.0F, -4.0F));
		// These two parts mirror each other: they have x pivots of 6 and -7 and yaw angles of
		// equal size but opposite sign. Their box runs from z -8 to 0, so it projects forward of
		// the pivot.
		partdefinition.addOrReplaceChild("Vornelinks", CubeListBuilder.create().texOffs(72, 42).addBox(0.0F, 0.0F, -8.0F, 1.0F, 7.0F, 8.0F), PartPose.offsetAndRotation(6.0F, 11.0F, -7.0F, 0.0F, 0.1487144F, 0.0F));
		partdefinition.addOrReplaceChild("Vornerechts", CubeListBuilder.create().texOffs(72, 42).addBox(0.0F, 0.0F, -8.0F, 1.0F, 7.0F, 8.0F), PartPose.offsetAndRotation(-7.0F, 11.0F, -7.0F, 0.0F, -0.1487144F, 0.0F));
		partdefinition.addOrReplaceChild("Hintenlinks", CubeListBuilder.create().texOffs(72, 42).addBox(0.0F, 0.0F, 0.0F, 1.0F, 7.0F, 7.0F), PartPose.offset(6.0F, 11.0F, 9.0F));
		partdefinition.addOrReplaceChild("Hintenrechts", CubeListBuilder.create().texOffs(72, 42).addBox(0.0F, 0.0F, 0.0F, 1.0F, 7.0F, 7.0F), PartPose.offset(-7.0F, 11.0F, 9.0F));
		partdefinition.addOrReplaceChild("Shape7", CubeListBuilder.create().texOffs(68, 60).addBox(0.0F, 0.0F, 0.0F, 12.0F, 1.0F, 7.0F), PartPose.offset(-6.0F, 17.0F, 9.0F));
		partdefinition.addOrReplaceChild("Shape8", CubeListBuilder.create().texOffs(68, 60).addBox(0.0F, 0.0F, 0.0F, 10.0F, 1.0F, 7.0F), PartPose.offset(-5.0F, 17.0F, -14.0F));
		partdefinition.addOrReplaceChild("Shape5", CubeListBuilder.create().texOffs(0, 81).addBox(0.0F, 0.0F, 0.0F, 2.0F, 1.0F, 5.0F), PartPose.offsetAndRotation(8.0F, 18.0F, 6.0F, 0.4089647F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("Shape12", CubeListBuilder.create().texOffs(0, 81).addBox(0.0F, 0.0F, 0.0F, 2.0F, 1.0F, 5.0F), PartPose.offsetAndRotation(-10.0F, 18.0F, 6.0F, 0.4089647F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("Shape10", CubeListBuilder.create().texOffs(63, 18).addBox(0.0F, 0.0F, 0.0F, 3.0F, 1.0F, 5.0F), PartPose.offset(7.0F, 16.0F, 10.0F));
		partdefinition.addOrReplaceChild("Shape11", CubeListBuilder.create().texOffs(63, 18).addBox(0.0F, 0.0F, 0.0F, 3.0F, 1.0F, 5.0F), PartPose.offset(-10.0F, 16.0F, 10.0F));
		partdefinition.addOrReplaceChild("Shape13", CubeListBuilder.create().texOffs(0, 81).addBox(0.0F, 0.0F, 0.0F, 2.0F, 1.0F, 5.0F), PartPose.offsetAndRotation(8.0F, 19.0F, -4.0F, 2.714039F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("Shape15", CubeListBuilder.create().texOffs(0, 81).addBox(0.0F, 0.0F, 0.0F, 2.0F, 1.0F, 5.0F), PartPose.offsetAndRotation(-10.0F, 19.0F, -4.0F, 2.714039F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("Shape14", CubeListBuilder.create().texOffs(40, 18).addBox(0.0F, 0.0F, 0.0F, 2.0F, 1.0F, 4.0F), PartPose.offset(8.0F, 16.0F, -12.0F));
		partdefinition.addOrReplaceChild("Shape16", CubeListBuilder.create().texOffs(40, 18).addBox(0.0F, 0.0F, 0.0F, 2.0F, 1.0F, 4.0F), PartPose.offset(-10.0F, 16.0F, -12.0F));
		partdefinition.addOrReplaceChild("Shape17", CubeListBuilder.create().texOffs(0, 123).addBox(0.0F, 0.0F, 0.0F, 2.0F, 1.0F, 3.0F), PartPose.offsetAndRotation(8.0F, 17.0F, -11.0F, -2.602503F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("Shape18", CubeListBuilder.create().texOffs(0, 123).addBox(0.0F, 0.0F, 0.0F, 2.0F, 1.0F, 3.0F), PartPose.offsetAndRotation(-10.0F, 17.0F, -11.0F, -2.602503F, 0.0F, 0.0F));
		// Each wheel box is centred on its pivot in y and z (starting at -2.5, size 5), so xRot
		// turns it about its own centre. The x offsets -10 and 9 with width 1 place the wheels at
		// -10 to -9 and 9 to 10, just outside the axle ends.
		partdefinition.addOrReplaceChild("radrchtsvorne", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-10.0F, 21.5F, -8.5F));
		partdefinition.addOrReplaceChild("radlinksvorne", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(9.0F, 21.5F, -8.5F));
		partdefinition.addOrReplaceChild("radrchtshinten", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(9.0F, 21.5F, 11.5F));
		partdefinition.addOrReplaceChild("radlikshinten", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-10.0F, 21.5F, 11.5F));
		// The box is centred on its pivot in x and y (starting at -1.5, size 3), so the zRot set
		// in setupAnim turns it in place.
		partdefinition.addOrReplaceChild("lenkrad", CubeListBuilder.create().texOffs(0, 106).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 1.0F), PartPose.offset(0.5F, 10.5F, -4.0F));
		partdefinition.addOrReplaceChild("Shape6", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F), PartPose.offset(0.0F, 10.0F, -6.0F));
		partdefinition.addOrReplaceChild("scheinwerferlinks", CubeListBuilder.create().texOffs(32, 74).addBox(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 2.0F), PartPose.offset(6.0F, 11.0F, -15.0F));
		partdefinition.addOrReplaceChild("scheinwerferrechts", CubeListBuilder.create().texOffs(32, 74).addBox(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 2.0F), PartPose.offset(-8.0F, 11.0F, -15.0F));
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Computes one angle as cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount and overwrites the
	 * rotation of every animated part with it. The angle stays within plus or minus 1.4 times
	 * limbSwingAmount and is 0 when limbSwingAmount is 0. For example, limbSwing 0 and
	 * limbSwingAmount 0.5 give 1 * 1.4 * 0.5 = 0.7 radians. Because the angle follows a cosine,
	 * the parts rock back and forth rather than turning continuously.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Wheels and steering wheel swing with the entity's movement
		float wheelRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.radrchtsvorne.xRot = wheelRot;
		this.radlinksvorne.xRot = wheelRot;
		this.radrchtshinten.xRot = wheelRot;
		this.radlikshinten.xRot = wheelRot;
		// The steering box is thin along z, so turning it by zRot keeps it in its own plane.
		this.lenkrad.zRot = wheelRot;
	}
}
