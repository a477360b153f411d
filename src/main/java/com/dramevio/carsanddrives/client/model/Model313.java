/*
 * Builds and animates the block model for the 313 vehicle. createBodyLayer places every box under
 * a single main part pivoted at ground level, and the constructor fetches the four wheels and the
 * steering wheel from the baked tree by name. On each frame, setupAnim turns one oscillating angle
 * into wheel and steering rotation. The part names in the constructor must stay in step with those
 * in createBodyLayer.
 */
package com.dramevio.carsanddrives.client.model;

import com.dramevio.carsanddrives.entity.Entity313;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

public class Model313<T extends Entity313> extends LegacyEntityModel<T> {
	/**
	 * This location is registered in ModClientEvents; its path is model313, not the 313 used in
	 * ModModelLayers.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("carsanddrives", "model313"), "main");
	private final ModelPart root;
	private final ModelPart radvornerechts;
	private final ModelPart radlinksvorne;
	private final ModelPart radrechtshinten;
	private final ModelPart radlinkshinten;
	private final ModelPart lenkrad;

	public Model313(ModelPart root) {
		super(root);
		this.root = root;

		// The wheels and steering wheel are children of main, not of root, so they are fetched
		// through main; renaming a part in createBodyLayer without changing it here breaks this
		// lookup.
		final ModelPart main = root.getChild("main");
		this.radvornerechts = main.getChild("radvornerechts");
		this.radlinksvorne = main.getChild("radlinksvorne");
		this.radrechtshinten = main.getChild("radrechtshinten");
		this.radlinkshinten = main.getChild("radlinkshinten");
		this.lenkrad = main.getChild("lenkrad");
	}

	public static LayerDefinition createBodyLayer() {
		final MeshDefinition meshDefinition = new MeshDefinition();
		final PartDefinition partDefinition = meshDefinition.getRoot();

		// Upper body grouped under "main" — all pieces move together
		final PartDefinition main = partDefinition.addOrReplaceChild("main", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // Each box is given as a corner and then a size in pixels, relative to main's pivot at y
        // 24, with y growing downward; boden spans x -8 to 8, y -6 to -5 and z -18 to 9, so the
        // floor lies 5 to 6 pixels above the ground.
        main.addOrReplaceChild("boden", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -6.0F, -18.0F, 16.0F, 1.0F, 27.0F), PartPose.ZERO);
        main.addOrReplaceChild("Shape2", CubeListBuilder.create().texOffs(0, 13).addBox(-1.0F, -5.0F, -14.0F, 2.0F, 2.0F, 1.0F), PartPose.ZERO);
        main.addOrReplaceChild("Shape1", CubeListBuilder.create().texOffs(0, 13).addBox(-1.0F, -5.0F, 3.0F, 2.0F, 2.0F, 1.0F), PartPose.ZERO);
        main.addOrReplaceChild("Shape3", CubeListBuilder.create().texOffs(0, 30).addBox(-7.0F, -3.0F, -14.0F, 14.0F, 1.0F, 1.0F), PartPose.ZERO);
        main.addOrReplaceChild("Shape4", CubeListBuilder.create().texOffs(0, 30).addBox(-7.0F, -3.0F, 3.0F, 14.0F, 1.0F, 1.0F), PartPose.ZERO);
        main.addOrReplaceChild("Motorhaubevorne", CubeListBuilder.create().texOffs(0, 35).addBox(-8.0F, -9.0F, -19.0F, 16.0F, 3.0F, 1.0F), PartPose.ZERO);
        main.addOrReplaceChild("rechts", CubeListBuilder.create().texOffs(51, 36).addBox(8.0F, -9.0F, -18.0F, 1.0F, 3.0F, 27.0F), PartPose.ZERO);
        main.addOrReplaceChild("Shape5", CubeListBuilder.create().texOffs(51, 36).addBox(-9.0F, -9.0F, -18.0F, 1.0F, 3.0F, 27.0F), PartPose.ZERO);
        main.addOrReplaceChild("Armaturenbrett", CubeListBuilder.create().texOffs(0, 53).addBox(-8.0F, -12.0F, -10.0F, 16.0F, 6.0F, 1.0F), PartPose.ZERO);
        main.addOrReplaceChild("Motorhaubeoben", CubeListBuilder.create().texOffs(0, 73).addBox(-8.0F, -13.0F, -16.0F, 16.0F, 1.0F, 6.0F), PartPose.ZERO);
        main.addOrReplaceChild("Hinten", CubeListBuilder.create().texOffs(0, 84).addBox(-8.0F, -12.0F, 9.0F, 16.0F, 6.0F, 1.0F), PartPose.ZERO);
        main.addOrReplaceChild("Shape8", CubeListBuilder.create().texOffs(76, 67).addBox(-9.0F, -12.0F, -16.0F, 1.0F, 3.0F, 25.0F), PartPose.ZERO);
        main.addOrReplaceChild("Shape7", CubeListBuilder.create().texOffs(76, 67).addBox(8.0F, -12.0F, -16.0F, 1.0F, 3.0F, 25.0F), PartPose.ZERO);
        main.addOrReplaceChild("Kofferraumvorne", CubeListBuilder.create().texOffs(39, 93).addBox(-8.0F, -12.0F, 1.0F, 16.0F, 6.0F, 1.0F), PartPose.ZERO);
        main.addOrReplaceChild("Kofferraumoben", CubeListBuilder.create().texOffs(41, 28).addBox(-8.0F, -13.0F, 2.0F, 16.0F, 1.0F, 7.0F), PartPose.ZERO);

        // Wheels, also under "main"
        main.addOrReplaceChild("radvornerechts", CubeListBuilder.create().texOffs(0, 100).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-8.5F, -2.5F, -13.5F));
        // Each wheel box is centred on its pivot, so rotating the part spins it in place; the
        // pivot is 2.5 above main's origin, matching the 2.5 radius, so the lowest edge reaches y
        // 0. The front wheels sit at z -13.5 and the rear ones at 3.5.
        main.addOrReplaceChild("radlinksvorne", CubeListBuilder.create().texOffs(0, 100).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(7.5F, -2.5F, -13.5F));
        main.addOrReplaceChild("radrechtshinten", CubeListBuilder.create().texOffs(0, 100).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-8.5F, -2.5F, 3.5F));
        main.addOrReplaceChild("radlinkshinten", CubeListBuilder.create().texOffs(0, 100).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(7.5F, -2.5F, 3.5F));

        // Angles are in radians about x: -1.115358 tilts the column about 64 degrees, 0.2602503
        // leans the steering wheel about 15 degrees, and 0.9294653 slopes the bonnet about 53
        // degrees.
        main.addOrReplaceChild("Shape10", CubeListBuilder.create().texOffs(0, 122).addBox(0.0F, 0.0F, 0.0F, 1.0F, 2.0F, 1.0F), PartPose.offsetAndRotation(0.0F, -11.0F, -7.0F, -1.115358F, 0.0F, 0.0F));
        main.addOrReplaceChild("lenkrad", CubeListBuilder.create().texOffs(54, 47).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 1.0F), PartPose.offsetAndRotation(0.5F, -11.0F, -7.0F, 0.2602503F, 0.0F, 0.0F));
        main.addOrReplaceChild("Motorhaubeschraeg", CubeListBuilder.create().texOffs(0, 112).addBox(-8.0F, 0.0F, -5.0F, 16.0F, 3.0F, 5.0F), PartPose.offsetAndRotation(0.0F, -13.0F, -16.0F, 0.9294653F, 0.0F, 0.0F));

		// The texture is 128 by 128, so every texOffs above must keep its box's unwrapped faces
		// inside that area.
		return LayerDefinition.create(meshDefinition, 128, 128);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The result swings between plus and minus 1.4 times limbSwingAmount radians, so the
		// wheels rock back and forth rather than turn continuously; limbSwing 0 with
		// limbSwingAmount 0.5 gives 0.7, and an amount of 0 gives 0.
		float wheelRotation = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.radvornerechts.xRot = wheelRotation;
		this.radlinksvorne.xRot = wheelRotation;
		this.radrechtshinten.xRot = wheelRotation;
		this.radlinkshinten.xRot = wheelRotation;

		// The steering wheel reuses the same angle as a roll about z, and only zRot is written, so
		// its x tilt stays as set in createBodyLayer.
		this.lenkrad.zRot = wheelRotation;
	}
}
