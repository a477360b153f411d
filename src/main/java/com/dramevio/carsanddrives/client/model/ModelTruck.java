/*
 * Builds the mesh and movement animation of a box-built truck model for a Minecraft entity.
 * createBodyLayer places every box directly under the root and packs the mesh with a 128 by 128
 * texture size. The game bakes that layer into a ModelPart and passes it to the constructor, which
 * keeps the four wheel parts and the steering-wheel part. setupAnim runs before each render and
 * rotates only those five parts from the entity's movement cycle; the body boxes stay fixed.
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

public class ModelTruck<T extends LivingEntity> extends LegacyEntityModel<T> {
	/**
	 * Key for registering the layer from createBodyLayer and for fetching the baked root part to
	 * build this model, so both sides must use the same key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(Identifier.fromNamespaceAndPath("carsanddrives", "truck"), "main");

	private final ModelPart root;
	private final ModelPart radrchtsvorne;
	private final ModelPart radlinksvorne;
	private final ModelPart radrchtshinten;
	private final ModelPart radlikshinten;
	private final ModelPart lenkrad;

	public ModelTruck(ModelPart root) {
		super(root);
		this.root = root;
		// Each name must match a child added in createBodyLayer, spelling included, or the lookup
		// fails when the model is built.
		this.radrchtsvorne = root.getChild("radrchtsvorne");
		this.radlinksvorne = root.getChild("radlinksvorne");
		this.radrchtshinten = root.getChild("radrchtshinten");
		this.radlikshinten = root.getChild("radlikshinten");
		this.lenkrad = root.getChild("lenkrad");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Every part hangs off the root, so each offset is an absolute position in model units.
		// This axle spans x -7 to 7 and z -4 to -3, which centres it on z -3.5, the centre of the
		// front wheels.
		partdefinition.addOrReplaceChild("vorderachse", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F), PartPose.offset(-7.0F, 21.0F, -4.0F));
		partdefinition.addOrReplaceChild("hinterachse", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F), PartPose.offset(-7.0F, 21.0F, 11.0F));
		partdefinition.addOrReplaceChild("Platte", CubeListBuilder.create().texOffs(0, 81).addBox(0.0F, 0.0F, 0.0F, 16.0F, 3.0F, 4.0F), PartPose.offset(-8.0F, 18.0F, -11.0F));
		partdefinition.addOrReplaceChild("Vorne", CubeListBuilder.create().texOffs(0, 45).addBox(0.0F, 0.0F, 0.0F, 16.0F, 20.0F, 1.0F), PartPose.offset(-8.0F, -2.0F, -11.0F));
		partdefinition.addOrReplaceChild("Oben", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 15.0F), PartPose.offset(-8.0F, -2.0F, -10.0F));
		partdefinition.addOrReplaceChild("Hinten", CubeListBuilder.create().texOffs(0, 24).addBox(0.0F, 0.0F, 0.0F, 16.0F, 19.0F, 1.0F), PartPose.offset(-8.0F, -1.0F, 4.0F));
		partdefinition.addOrReplaceChild("links", CubeListBuilder.create().texOffs(35, 33).addBox(0.0F, 0.0F, 0.0F, 1.0F, 19.0F, 14.0F), PartPose.offset(7.0F, -1.0F, -10.0F));
		partdefinition.addOrReplaceChild("rechts", CubeListBuilder.create().texOffs(35, 33).addBox(0.0F, 0.0F, 0.0F, 1.0F, 19.0F, 14.0F), PartPose.offset(-8.0F, -1.0F, -10.0F));
		partdefinition.addOrReplaceChild("boden", CubeListBuilder.create().texOffs(68, 19).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 14.0F), PartPose.offset(-7.0F, 17.0F, -10.0F));
		// The wheel box runs -2.5 to 2.5 in y and z, so the pivot sits at the wheel's centre and
		// xRot spins it about its own axle. Here the centre is (-8, 21.5, -3.5) and the box covers
		// y 19 to 24.
		partdefinition.addOrReplaceChild("radrchtsvorne", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-8.0F, 21.5F, -3.5F));
		partdefinition.addOrReplaceChild("radlinksvorne", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(7.0F, 21.5F, -3.5F));
		partdefinition.addOrReplaceChild("radrchtshinten", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(7.0F, 21.5F, 11.5F));
		partdefinition.addOrReplaceChild("radlikshinten", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-7.733333F, 21.5F, 11.5F));
		partdefinition.addOrReplaceChild("Shape1", CubeListBuilder.create().texOffs(0, 66).addBox(0.0F, 0.0F, 0.0F, 16.0F, 3.0F, 8.0F), PartPose.offset(-8.0F, 18.0F, 0.0F));
		partdefinition.addOrReplaceChild("Shape2", CubeListBuilder.create().texOffs(0, 90).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 12.0F), PartPose.offset(-8.0F, 17.0F, 5.0F));
		partdefinition.addOrReplaceChild("Shape3", CubeListBuilder.create().texOffs(0, 19).addBox(0.0F, 0.0F, 0.0F, 2.0F, 3.0F, 1.0F), PartPose.offset(-1.0F, 18.0F, -4.0F));
		partdefinition.addOrReplaceChild("Shape4", CubeListBuilder.create().texOffs(0, 19).addBox(0.0F, 0.0F, 0.0F, 2.0F, 3.0F, 1.0F), PartPose.offset(-1.0F, 18.0F, 11.0F));
		partdefinition.addOrReplaceChild("Shape5", CubeListBuilder.create().texOffs(67, 0).addBox(0.0F, 0.0F, 0.0F, 16.0F, 3.0F, 1.0F), PartPose.offset(-8.0F, 18.0F, 16.0F));
		// The box is centred on its pivot in x and y, so zRot turns the steering wheel in place.
		partdefinition.addOrReplaceChild("lenkrad", CubeListBuilder.create().texOffs(0, 106).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 1.0F), PartPose.offset(0.5F, 10.5F, -8.0F));
		partdefinition.addOrReplaceChild("Shape6", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F), PartPose.offset(0.0F, 10.0F, -10.0F));

		// Every texOffs above is read as a pixel corner on this 128 by 128 sheet. Parts with the
		// same offset, such as the four wheels, sample the same region.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Wheels and steering wheel swing with the movement cycle
		float rot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		// rot stays between -1.4 and 1.4 times limbSwingAmount. With limbSwing 0 and amount 1 it
		// is 1.4 radians. Near limbSwing 2.36 the cosine is 0, so rot is 0. An entity with amount
		// 0 leaves every part at rest.
		this.radrchtsvorne.xRot = rot;
		this.radlinksvorne.xRot = rot;
		this.radrchtshinten.xRot = rot;
		this.radlikshinten.xRot = rot;
		this.lenkrad.zRot = rot;
	}
}
