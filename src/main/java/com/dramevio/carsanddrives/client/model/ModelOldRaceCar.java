/*
 * Builds the box geometry of a second car model and moves its wheel parts with the same formula as
 * the model above. createBodyLayer adds named boxes to one root with texture coordinates in a 128
 * by 128 sheet. The constructor fetches five of those children by name from the baked root, and
 * setupAnim writes one shared angle into them on each call. The names used in the constructor must
 * match those in createBodyLayer.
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

public class ModelOldRaceCar<T extends LivingEntity> extends LegacyEntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("carsanddrives", "old_race_car"), "main");
	private final ModelPart root;
	private final ModelPart radvornerechts;
	private final ModelPart radlinksvorne;
	private final ModelPart radrechtshinten;
	private final ModelPart radlinkshinten;
	private final ModelPart lenkrad;

	/**
	 * getChild resolves each part by name and fails if createBodyLayer defines no such child, so
	 * these five strings and the ones there must change together.
	 */
	public ModelOldRaceCar(ModelPart root) {
		super(root);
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
		partdefinition.addOrReplaceChild("boden", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 10.0F, 1.0F, 25.0F), PartPose.offset(-5.0F, 19.0F, -20.0F));
		// Shape3 spans x -7 to 7, y 20 to 21 and z -25 to -24, so it is centred at y 20.5, z
		// -24.5, the pivot of the front wheel parts. Shape4, at z 1 to 2, is centred on 1.5, the
		// rear wheel pivot.
		partdefinition.addOrReplaceChild("Shape3", CubeListBuilder.create().texOffs(0, 30).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F), PartPose.offset(-7.0F, 20.0F, -25.0F));
		partdefinition.addOrReplaceChild("Shape4", CubeListBuilder.create().texOffs(0, 30).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F), PartPose.offset(-7.0F, 20.0F, 1.0F));
		partdefinition.addOrReplaceChild("Motorhaubevorne", CubeListBuilder.create().texOffs(0, 35).addBox(0.0F, 0.0F, 0.0F, 10.0F, 6.0F, 1.0F), PartPose.offset(-5.0F, 13.0F, -21.0F));
		// The box starts at z -14, so it reaches forward from its pivot at z -6 to z -20, the
		// front edge of boden.
		partdefinition.addOrReplaceChild("Motorhaubeoben", CubeListBuilder.create().texOffs(0, 73).addBox(0.0F, 0.0F, -14.0F, 10.0F, 1.0F, 14.0F), PartPose.offset(-5.0F, 12.0F, -6.0F));
		partdefinition.addOrReplaceChild("Armaturenbrett", CubeListBuilder.create().texOffs(0, 53).addBox(0.0F, 0.0F, 0.0F, 10.0F, 6.0F, 1.0F), PartPose.offset(-5.0F, 13.0F, -6.0F));
		partdefinition.addOrReplaceChild("rechts", CubeListBuilder.create().texOffs(7, 93).addBox(0.0F, 0.0F, 0.0F, 1.0F, 6.0F, 25.0F), PartPose.offset(5.0F, 13.0F, -20.0F));
		partdefinition.addOrReplaceChild("Shape5", CubeListBuilder.create().texOffs(7, 93).addBox(0.0F, 0.0F, 0.0F, 1.0F, 6.0F, 25.0F), PartPose.offset(-6.0F, 13.0F, -20.0F));
		partdefinition.addOrReplaceChild("Hinten", CubeListBuilder.create().texOffs(50, 84).addBox(0.0F, 0.0F, 0.0F, 10.0F, 6.0F, 1.0F), PartPose.offset(-5.0F, 13.0F, 5.0F));
		partdefinition.addOrReplaceChild("Kofferraumvorne", CubeListBuilder.create().texOffs(39, 93).addBox(0.0F, 0.0F, 0.0F, 10.0F, 8.0F, 1.0F), PartPose.offset(-5.0F, 11.0F, 1.0F));
		partdefinition.addOrReplaceChild("Kofferraumoben", CubeListBuilder.create().texOffs(41, 28).addBox(0.0F, 0.0F, 0.0F, 10.0F, 1.0F, 3.0F), PartPose.offset(-5.0F, 12.0F, 2.0F));
		// Each wheel is a 7 by 7 box centred on its pivot in y and z, so xRot turns it about its
		// centre. The x offsets -8 and 7 with width 1 give -8 to -7 and 7 to 8, flush with the
		// axle ends at -7 and 7.
		partdefinition.addOrReplaceChild("radvornerechts", CubeListBuilder.create().texOffs(0, 100).addBox(0.0F, -3.5F, -3.5F, 1.0F, 7.0F, 7.0F), PartPose.offset(-8.0F, 20.5F, -24.5F));
		partdefinition.addOrReplaceChild("radlinksvorne", CubeListBuilder.create().texOffs(0, 100).addBox(0.0F, -3.5F, -3.5F, 1.0F, 7.0F, 7.0F), PartPose.offset(7.0F, 20.5F, -24.5F));
		partdefinition.addOrReplaceChild("radrechtshinten", CubeListBuilder.create().texOffs(0, 100).addBox(0.0F, -3.5F, -3.5F, 1.0F, 7.0F, 7.0F), PartPose.offset(-8.0F, 20.5F, 1.5F));
		partdefinition.addOrReplaceChild("radlinkshinten", CubeListBuilder.create().texOffs(0, 100).addBox(0.0F, -3.5F, -3.5F, 1.0F, 7.0F, 7.0F), PartPose.offset(7.0F, 20.5F, 1.5F));
		partdefinition.addOrReplaceChild("Shape10", CubeListBuilder.create().texOffs(0, 122).addBox(0.0F, 0.0F, 0.0F, 1.0F, 2.0F, 1.0F), PartPose.offsetAndRotation(1.0F, 13.0F, -4.0F, -1.115358F, 0.0F, 0.0F));
		// Unlike the steering part in the first model, this one starts with an xRot tilt.
		// setupAnim writes only zRot, so the tilt is kept while the part turns.
		partdefinition.addOrReplaceChild("lenkrad", CubeListBuilder.create().texOffs(54, 47).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 1.0F), PartPose.offsetAndRotation(1.5F, 13.0F, -4.0F, 0.2602503F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("Sheibe", CubeListBuilder.create().texOffs(76, 103).addBox(0.0F, 0.0F, 0.0F, 8.0F, 3.0F, 1.0F), PartPose.offset(-4.0F, 10.0F, -6.0F));
		partdefinition.addOrReplaceChild("Shape21", CubeListBuilder.create().texOffs(54, 62).addBox(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 4.0F), PartPose.offset(3.0F, 19.0F, -24.0F));
		partdefinition.addOrReplaceChild("Shape2", CubeListBuilder.create().texOffs(54, 62).addBox(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 4.0F), PartPose.offset(-4.0F, 19.0F, -24.0F));
		partdefinition.addOrReplaceChild("Shape1", CubeListBuilder.create().texOffs(75, 0).addBox(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 17.0F), PartPose.offset(6.0F, 14.0F, -13.0F));
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * For limbSwing 0 and limbSwingAmount 1 the angle is 1 * 1.4 * 1 = 1.4 radians. With
	 * limbSwingAmount 0, every animated rotation is set back to 0 on the next call.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Wheels and steering wheel swing with the entity's movement
		float wheelRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.radvornerechts.xRot = wheelRot;
		this.radlinksvorne.xRot = wheelRot;
		this.radrechtshinten.xRot = wheelRot;
		this.radlinkshinten.xRot = wheelRot;
		this.lenkrad.zRot = wheelRot;
	}
}
