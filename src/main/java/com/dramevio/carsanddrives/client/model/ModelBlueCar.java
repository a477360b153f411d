/*
 * Builds and animates a box-model car. createBodyLayer describes every cube as a child of one
 * "main" part on a 128 by 128 texture. The constructor takes the baked root and looks up the four
 * wheel parts and the steering part by the same names. setupAnim writes their rotations each
 * frame. Any part renamed or removed in createBodyLayer must change in the constructor too, or the
 * lookup fails when the model is built; only those five parts move.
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

public class ModelBlueCar<T extends LivingEntity> extends LegacyEntityModel<T> {

    /**
     * Key naming this model's "main" layer under "carsanddrives:blue_car", used when the layer
     * from createBodyLayer is registered and baked.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("carsanddrives", "blue_car"), "main");

    private final ModelPart root;
    private final ModelPart radrchtsvorne;
    private final ModelPart radlinksvorne;
    private final ModelPart radrchtshinten;
    private final ModelPart radlikshinten;
    private final ModelPart lenkrad;

    public ModelBlueCar(ModelPart root) {
        super(root);
        // Keeps the "main" child rather than the root itself, because createBodyLayer hangs every
        // part, wheels included, under "main", so the lookups below must go through it.
        this.root = root.getChild("main");
        this.radrchtsvorne = this.root.getChild("radrchtsvorne");
        this.radlinksvorne = this.root.getChild("radlinksvorne");
        this.radrchtshinten = this.root.getChild("radrchtshinten");
        this.radlikshinten = this.root.getChild("radlikshinten");
        this.lenkrad = this.root.getChild("lenkrad");
    }

    public static LayerDefinition createBodyLayer() {

        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // Offsetting main by 24 on y puts its origin at the ground line of entity model space,
        // where y grows downward. Boxes with negative y therefore rise above the ground: the roof
        // "Oben" at y -26 sits 26 pixels above the wheel bottoms, which reach y 0.
        PartDefinition main = partdefinition.addOrReplaceChild("main",
                CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));
        main.addOrReplaceChild("vorderachse",
                CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -3.0F, -9.0F, 14.0F, 1.0F, 1.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("hinterachse",
                CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -3.0F, 11.0F, 14.0F, 1.0F, 1.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("VorneKasten",
                CubeListBuilder.create().texOffs(0, 45).addBox(-8.0F, -26.0F, -7.0F, 16.0F, 20.0F, 1.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Oben",
                CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -26.0F, -6.0F, 16.0F, 1.0F, 15.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("HintenKasten",
                CubeListBuilder.create().texOffs(0, 24).addBox(-8.0F, -25.0F, 8.0F, 16.0F, 19.0F, 1.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("links",
                CubeListBuilder.create().texOffs(35, 33).addBox(7.0F, -25.0F, -6.0F, 1.0F, 19.0F, 14.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("rechts",
                CubeListBuilder.create().texOffs(35, 33).addBox(-8.0F, -25.0F, -6.0F, 1.0F, 19.0F, 14.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("boden",
                CubeListBuilder.create().texOffs(68, 19).addBox(-7.0F, -7.0F, -6.0F, 14.0F, 1.0F, 14.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Shape1",
                CubeListBuilder.create().texOffs(55, 72).addBox(-8.0F, -6.0F, -5.0F, 16.0F, 3.0F, 12.0F),
                PartPose.ZERO);
        // Shape2 and Shape9 both pivot at height -14 but tilt by opposite angles of 0.0743572 rad,
        // about 4.3 degrees. Shape2 reaches out to z 17 and Shape9 to z -15, and each outer end
        // drops about 8 × 0.074 ≈ 0.6 pixel.
        main.addOrReplaceChild("Shape2",
                CubeListBuilder.create().texOffs(0, 90).addBox(-8.0F, 0.0F, 0.0F, 16.0F, 1.0F, 8.0F),
                PartPose.offsetAndRotation(0.0F, -14.0F, 9.0F, -0.0743572F, 0.0F, 0.0F));
        main.addOrReplaceChild("Shape3",
                CubeListBuilder.create().texOffs(0, 19).addBox(-1.0F, -6.0F, -9.0F, 2.0F, 3.0F, 1.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Shape4",
                CubeListBuilder.create().texOffs(0, 19).addBox(-1.0F, -6.0F, 11.0F, 2.0F, 3.0F, 1.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Shape6",
                CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, -14.0F, -6.0F, 1.0F, 1.0F, 2.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Shape7",
                CubeListBuilder.create().texOffs(68, 60).addBox(-8.0F, -7.0F, 9.0F, 16.0F, 1.0F, 7.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Shape8",
                CubeListBuilder.create().texOffs(68, 60).addBox(-8.0F, -7.0F, -14.0F, 16.0F, 1.0F, 7.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Shape9",
                CubeListBuilder.create().texOffs(0, 112).addBox(-8.0F, 0.0F, -8.0F, 16.0F, 1.0F, 8.0F),
                PartPose.offsetAndRotation(0.0F, -14.0F, -7.0F, 0.0743572F, 0.0F, 0.0F));
        main.addOrReplaceChild("Vorne",
                CubeListBuilder.create().texOffs(67, 0).addBox(-8.0F, -13.0F, -15.0F, 16.0F, 10.0F, 1.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Hinten",
                CubeListBuilder.create().texOffs(67, 0).addBox(-8.0F, -13.0F, 16.0F, 16.0F, 10.0F, 1.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Hintenlinks",
                CubeListBuilder.create().texOffs(72, 42).addBox(7.0F, -13.0F, 9.0F, 1.0F, 7.0F, 7.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Hintenrechts",
                CubeListBuilder.create().texOffs(72, 42).addBox(-8.0F, -13.0F, 9.0F, 1.0F, 7.0F, 7.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Vornelinks",
                CubeListBuilder.create().texOffs(72, 42).addBox(7.0F, -13.0F, -14.0F, 1.0F, 7.0F, 7.0F),
                PartPose.ZERO);
        main.addOrReplaceChild("Vornerechts",
                CubeListBuilder.create().texOffs(72, 42).addBox(-8.0F, -13.0F, -14.0F, 1.0F, 7.0F, 7.0F),
                PartPose.ZERO);

        // Each wheel box is centred in y and z on its pivot, so the xRot from setupAnim turns it
        // about its own axle. The pivots at z -8.5 and 11.5 centre the wheels on the axle boxes
        // spanning z -9 to -8 and 11 to 12.
        main.addOrReplaceChild("radrchtsvorne",
                CubeListBuilder.create().texOffs(35, 35).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(-8.0F, -2.5F, -8.5F));
        main.addOrReplaceChild("radlinksvorne",
                CubeListBuilder.create().texOffs(35, 35).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(7.0F, -2.5F, -8.5F));
        main.addOrReplaceChild("radrchtshinten",
                CubeListBuilder.create().texOffs(35, 35).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(7.0F, -2.5F, 11.5F));
        main.addOrReplaceChild("radlikshinten",
                CubeListBuilder.create().texOffs(35, 35).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(-7.73F, -2.5F, 11.5F));

        // The steering box is centred in x and y on its pivot, so the zRot set in setupAnim spins
        // it in its own plane without shifting it.
        main.addOrReplaceChild("lenkrad",
                CubeListBuilder.create().texOffs(0, 106).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 1.0F),
                PartPose.offset(0.5F, -13.5F, -4.0F));
        // The 128 by 128 size is the sheet the texOffs values are laid out on; the highest offset,
        // (0, 112), plus its box's 9-pixel-tall UV block ends at 121, inside that sheet.
        return LayerDefinition.create(meshdefinition, 128, 128);

    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        // A cosine of limbSwing scaled by limbSwingAmount, so the angle rocks between plus and
        // minus 1.4 times the amount instead of growing. With amount 1 it is 1.4 rad at limbSwing
        // 0 and 0 near limbSwing 2.36; with amount 0 every part returns to rest.
        float currentSpeed = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.radlinksvorne.xRot = currentSpeed;
        this.radrchtsvorne.xRot = currentSpeed;
        this.radlikshinten.xRot = currentSpeed;
        // Each call overwrites the angles rather than adding to them, so no spin carries over
        // between frames, and all four wheels get the same value.
        this.radrchtshinten.xRot = currentSpeed;

        // The steering part takes the same value on z, so it turns back and forth in step with the
        // wheels.
        this.lenkrad.zRot = currentSpeed;
    }

}
