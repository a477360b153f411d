/*
 * Builds the mesh and movement animation of a longer van model, using the same flow as the truck
 * model. createBodyLayer lays out a cab, a rear box and a tilted panel as root children with
 * absolute offsets and a 128 by 128 texture size. The constructor takes the baked root and keeps
 * the wheel and steering-wheel parts. setupAnim then sets only their rotation each frame from the
 * movement cycle.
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

public class ModelVan<T extends LivingEntity> extends LegacyEntityModel<T> {
	/**
	 * Registry key for this model's layer. The key used when registering createBodyLayer must be
	 * the one used when the renderer bakes the root passed to the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("carsanddrives", "van"), "main");
	private final ModelPart root;
	private final ModelPart radrchtsvorne;
	private final ModelPart radlinksvorne;
	private final ModelPart radrchtshinten;
	private final ModelPart radlikshinten;
	private final ModelPart lenkrad;

	public ModelVan(ModelPart root) {
		super(root);
		this.root = root;
		// These names must match children added in createBodyLayer, or the part lookup fails when
		// the model is created.
		this.radrchtsvorne = root.getChild("radrchtsvorne");
		this.radlinksvorne = root.getChild("radlinksvorne");
		this.radrchtshinten = root.getChild("radrchtshinten");
		this.radlikshinten = root.getChild("radlikshinten");
		this.lenkrad = root.getChild("lenkrad");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The axles sit at z -9 and z 17, 26 units apart. Each spans one unit in z, so its centre
		// lies at z -8.5 or 17.5, where the matching wheels are centred.
		partdefinition.addOrReplaceChild("vorderachse", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F), PartPose.offset(-7.0F, 21.0F, -9.0F));
		partdefinition.addOrReplaceChild("hinterachse", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F), PartPose.offset(-7.0F, 21.0F, 17.0F));
		partdefinition.addOrReplaceChild("VorneKasten", CubeListBuilder.create().texOffs(0, 45).addBox(0.0F, 0.0F, 0.0F, 16.0F, 20.0F, 1.0F), PartPose.offset(-8.0F, -2.0F, -7.0F));
		partdefinition.addOrReplaceChild("Oben", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 15.0F), PartPose.offset(-8.0F, -2.0F, -6.0F));
		partdefinition.addOrReplaceChild("HintenKasten", CubeListBuilder.create().texOffs(0, 24).addBox(0.0F, 0.0F, 0.0F, 16.0F, 19.0F, 1.0F), PartPose.offset(-8.0F, -1.0F, 8.0F));
		partdefinition.addOrReplaceChild("links", CubeListBuilder.create().texOffs(35, 33).addBox(0.0F, 0.0F, 0.0F, 1.0F, 19.0F, 14.0F), PartPose.offset(7.0F, -1.0F, -6.0F));
		partdefinition.addOrReplaceChild("rechts", CubeListBuilder.create().texOffs(35, 33).addBox(0.0F, 0.0F, 0.0F, 1.0F, 19.0F, 14.0F), PartPose.offset(-8.0F, -1.0F, -6.0F));
		partdefinition.addOrReplaceChild("boden", CubeListBuilder.create().texOffs(68, 19).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 14.0F), PartPose.offset(-7.0F, 17.0F, -6.0F));
		partdefinition.addOrReplaceChild("Shape1", CubeListBuilder.create().texOffs(55, 65).addBox(0.0F, 0.0F, 0.0F, 16.0F, 3.0F, 19.0F), PartPose.offset(-8.0F, 18.0F, -5.0F));
		partdefinition.addOrReplaceChild("Shape2", CubeListBuilder.create().texOffs(0, 88).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 16.0F), PartPose.offset(-8.0F, -2.0F, 9.0F));
		partdefinition.addOrReplaceChild("Shape3", CubeListBuilder.create().texOffs(0, 19).addBox(0.0F, 0.0F, 0.0F, 2.0F, 3.0F, 1.0F), PartPose.offset(-1.0F, 18.0F, -9.0F));
		partdefinition.addOrReplaceChild("Shape4", CubeListBuilder.create().texOffs(0, 19).addBox(0.0F, 0.0F, 0.0F, 2.0F, 3.0F, 1.0F), PartPose.offset(-1.0F, 18.0F, 17.0F));
		// The rear face at z 25 and the front face Vorne at z -15 bound the body. Together they
		// give a length of 41 units, from z -15 to 26.
		partdefinition.addOrReplaceChild("Hinten", CubeListBuilder.create().texOffs(91, 38).addBox(0.0F, 0.0F, 0.0F, 16.0F, 19.0F, 1.0F), PartPose.offset(-8.0F, -2.0F, 25.0F));
		partdefinition.addOrReplaceChild("Hintenlinks", CubeListBuilder.create().texOffs(72, 89).addBox(0.0F, 0.0F, 0.0F, 1.0F, 18.0F, 16.0F), PartPose.offset(7.0F, -1.0F, 9.0F));
		partdefinition.addOrReplaceChild("Hintenrechts", CubeListBuilder.create().texOffs(72, 89).addBox(0.0F, 0.0F, 0.0F, 1.0F, 18.0F, 16.0F), PartPose.offset(-8.0F, -1.0F, 9.0F));
		partdefinition.addOrReplaceChild("Shape7", CubeListBuilder.create().texOffs(62, 60).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 17.0F), PartPose.offset(-8.0F, 17.0F, 9.0F));
		partdefinition.addOrReplaceChild("Shape5", CubeListBuilder.create().texOffs(56, 72).addBox(0.0F, 0.0F, 0.0F, 16.0F, 3.0F, 3.0F), PartPose.offset(-8.0F, 18.0F, 23.0F));
		partdefinition.addOrReplaceChild("Vornelinks", CubeListBuilder.create().texOffs(72, 42).addBox(0.0F, 0.0F, 0.0F, 1.0F, 7.0F, 7.0F), PartPose.offset(7.0F, 11.0F, -14.0F));
		partdefinition.addOrReplaceChild("Vornerechts", CubeListBuilder.create().texOffs(72, 42).addBox(0.0F, 0.0F, 0.0F, 1.0F, 7.0F, 7.0F), PartPose.offset(-8.0F, 11.0F, -14.0F));
		partdefinition.addOrReplaceChild("Shape8", CubeListBuilder.create().texOffs(68, 60).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 7.0F), PartPose.offset(-8.0F, 17.0F, -14.0F));
		partdefinition.addOrReplaceChild("Vorne", CubeListBuilder.create().texOffs(67, 0).addBox(0.0F, 0.0F, 0.0F, 16.0F, 10.0F, 1.0F), PartPose.offset(-8.0F, 11.0F, -15.0F));
		// This is the only part with a rotation. The box runs z -8 to 0 from a pivot at (-8, 10,
		// -7), so it reaches forward to z -15, the plane of Vorne. It is tilted about x by
		// 0.0743572 radians, about 4.3 degrees.
		partdefinition.addOrReplaceChild("Shape9", CubeListBuilder.create().texOffs(0, 112).addBox(0.0F, 0.0F, -8.0F, 16.0F, 1.0F, 8.0F), PartPose.offsetAndRotation(-8.0F, 10.0F, -7.0F, 0.0743572F, 0.0F, 0.0F));

		// The wheel box is centred on its pivot in y and z, so xRot spins it about (-8, 21.5,
		// -8.5), the front axle's centre line.
		partdefinition.addOrReplaceChild("radrchtsvorne", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-8.0F, 21.5F, -8.5F));
		partdefinition.addOrReplaceChild("radlinksvorne", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(7.0F, 21.5F, -8.5F));
		partdefinition.addOrReplaceChild("radrchtshinten", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(7.0F, 21.5F, 17.5F));
		partdefinition.addOrReplaceChild("radlikshinten", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-7.733333F, 21.5F, 17.5F));

		// The box is centred on its pivot in x and y, so zRot spins it in place. It sits at z -4,
		// inside the cab that starts behind the sloped panel.
		partdefinition.addOrReplaceChild("lenkrad", CubeListBuilder.create().texOffs(0, 106).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 1.0F), PartPose.offset(0.5F, 10.5F, -4.0F));
		partdefinition.addOrReplaceChild("Shape6", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F), PartPose.offset(0.0F, 10.0F, -6.0F));

		// Every texOffs above is a pixel corner on this 128 by 128 sheet. Parts with the same
		// offset, such as the two rear side walls, reuse the same texture region.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Wheels and steering wheel swing with the movement cycle
		float rot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		// For limbSwing 0 and limbSwingAmount 0.5, rot is cos(0) * 1.4 * 0.5 = 0.7 radians. Every
		// wheel gets the same angle, so all four rock in step.
		this.radrchtsvorne.xRot = rot;
		this.radlinksvorne.xRot = rot;
		this.radrchtshinten.xRot = rot;
		this.radlikshinten.xRot = rot;
		// The steering wheel faces along z, so the same angle is applied about z instead of x.
		this.lenkrad.zRot = rot;
	}
}
