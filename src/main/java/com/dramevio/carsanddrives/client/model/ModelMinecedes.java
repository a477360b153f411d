/*
 * Builds and animates a second vehicle model in the same way as the jeep: createBodyLayer
 * describes the cubes on a 128 by 128 texture, the constructor takes the resulting part tree and
 * keeps the four wheel parts and lenkrad, and setupAnim writes one shared angle into them. Unlike
 * the jeep, most body parts here use PartPose.ZERO and carry their model-space position in the box
 * corner itself. Only the axles, boden, the wheels, lenkrad, Shape2 and Shape9 have a pivot
 * offset. The names looked up in the constructor, including their exact spellings, must match the
 * ones passed to addOrReplaceChild.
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

public class ModelMinecedes<T extends LivingEntity> extends LegacyEntityModel<T> {

    /**
     * Layer key for this model, using namespace carsanddrives, path minecedes and layer name main.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(
                    Identifier.fromNamespaceAndPath("carsanddrives", "minecedes"), "main");

    private final ModelPart root;
    private final ModelPart radrchtsvorne;
    private final ModelPart radlinksvorne;
    private final ModelPart radrchtshinten;
    private final ModelPart radlikshinten;
    private final ModelPart lenkrad;

    /**
     * Each getChild name, spelled exactly as radrchtsvorne, radrchtshinten and radlikshinten are,
     * has to equal a child name in createBodyLayer, or the lookup fails while the model is built;
     * caching the parts avoids a name lookup on every setupAnim call.
     */
    public ModelMinecedes(ModelPart root) {
        super(root);
        this.root = root;
        this.radrchtsvorne = root.getChild("radrchtsvorne");
        this.radlinksvorne = root.getChild("radlinksvorne");
        this.radrchtshinten = root.getChild("radrchtshinten");
        this.radlikshinten = root.getChild("radlikshinten");
        this.lenkrad = root.getChild("lenkrad");
    }

    /**
     * All parts are direct children of the root. For a part posed at PartPose.ZERO the addBox
     * corner is already in model space, so Vorne's box at (-8, 11, -19) with size 16 by 10 by 1
     * covers x -8 to 8, y 11 to 21 and z -19 to -18. Such parts pivot about the model origin,
     * which matters only if a rotation is later given to them.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();


        // The two axles share texture offset (0, 0) and size, and sit 25 units apart in z at
        // pivots -12 and 13.
        partdefinition.addOrReplaceChild("vorderachse",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(0.0F, 0.0F, 0.0F,
                                14.0F, 1.0F, 1.0F),
                PartPose.offset(-7.0F, 21.0F, -12.0F));

        partdefinition.addOrReplaceChild("hinterachse",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(0.0F, 0.0F, 0.0F,
                                14.0F, 1.0F, 1.0F),
                PartPose.offset(-7.0F, 21.0F, 13.0F));

        partdefinition.addOrReplaceChild("boden",
                CubeListBuilder.create().texOffs(68, 19)
                        .addBox(-7.0F, 0.0F, -6.0F,
                                14.0F, 1.0F, 14.0F),
                PartPose.offset(0.0F, 17.0F, 0.0F));

        // Shape1 spans x -8 to 8, one unit wider on each side than boden (x -7 to 7), and y 18 to
        // 21, directly below boden's y 17 to 18.
        partdefinition.addOrReplaceChild("Shape1",
                CubeListBuilder.create().texOffs(55, 72)
                        .addBox(-8.0F, 18.0F, -7.0F,
                                16.0F, 3.0F, 16.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("VorneKasten",
                CubeListBuilder.create().texOffs(0, 45)
                        .addBox(-8.0F, -2.0F, -7.0F,
                                16.0F, 20.0F, 1.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Oben",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(-8.0F, -2.0F, -6.0F,
                                16.0F, 1.0F, 15.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("HintenKasten",
                CubeListBuilder.create().texOffs(0, 23)
                        .addBox(-8.0F, -1.0F, 8.0F,
                                16.0F, 19.0F, 1.0F),
                PartPose.ZERO);

        // links and rechts are mirror copies in x, covering 7 to 8 and -8 to -7, and share texture
        // area (35, 33).
        partdefinition.addOrReplaceChild("links",
                CubeListBuilder.create().texOffs(35, 33)
                        .addBox(7.0F, -1.0F, -6.0F,
                                1.0F, 19.0F, 14.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("rechts",
                CubeListBuilder.create().texOffs(35, 33)
                        .addBox(-8.0F, -1.0F, -6.0F,
                                1.0F, 19.0F, 14.0F),
                PartPose.ZERO);

        // Each wheel box is centred on its pivot in y and z, so setupAnim's xRot turns it about
        // its own axle point; all four reuse texture offset (35, 35).
        partdefinition.addOrReplaceChild("radrchtsvorne",
                CubeListBuilder.create().texOffs(35, 35)
                        .addBox(0.0F, -2.5F, -2.5F,
                                1.0F, 5.0F, 5.0F),
                PartPose.offset(-8.0F, 21.5F, -11.5F));

        partdefinition.addOrReplaceChild("radlinksvorne",
                CubeListBuilder.create().texOffs(35, 35)
                        .addBox(0.0F, -2.5F, -2.5F,
                                1.0F, 5.0F, 5.0F),
                PartPose.offset(7.0F, 21.5F, -11.5F));

        partdefinition.addOrReplaceChild("radrchtshinten",
                CubeListBuilder.create().texOffs(35, 35)
                        .addBox(0.0F, -2.5F, -2.5F,
                                1.0F, 5.0F, 5.0F),
                PartPose.offset(7.0F, 21.5F, 13.5F));

        partdefinition.addOrReplaceChild("radlikshinten",
                CubeListBuilder.create().texOffs(35, 35)
                        .addBox(0.0F, -2.5F, -2.5F,
                                1.0F, 5.0F, 5.0F),
                PartPose.offset(-7.73F, 21.5F, 13.5F));

        // Shape2 and Shape9 get equal and opposite fixed xRot values of 0.0744 radians about their
        // pivots at z 9 and -7. Shape2's box extends 11 units toward positive z from its pivot,
        // while Shape9's extends 12 units toward negative z.
        partdefinition.addOrReplaceChild("Shape2",
                CubeListBuilder.create().texOffs(0, 90)
                        .addBox(-8.0F, 0.0F, 0.0F,
                                16.0F, 1.0F, 11.0F),
                PartPose.offsetAndRotation(0.0F, 10.0F, 9.0F,
                        -0.0744F, 0.0F, 0.0F));

        partdefinition.addOrReplaceChild("Shape9",
                CubeListBuilder.create().texOffs(0, 113)
                        .addBox(-8.0F, 0.0F, -12.0F,
                                16.0F, 1.0F, 12.0F),
                PartPose.offsetAndRotation(0.0F, 10.0F, -7.0F,
                        0.0744F, 0.0F, 0.0F));

        partdefinition.addOrReplaceChild("Vorne",
                CubeListBuilder.create().texOffs(67, 0)
                        .addBox(-8.0F, 11.0F, -19.0F,
                                16.0F, 10.0F, 1.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Shape5",
                CubeListBuilder.create().texOffs(18, 67)
                        .addBox(-4.0F, 12.0F, -20.0F,
                                8.0F, 8.0F, 1.0F),
                PartPose.ZERO);

        // The two front Scheinwerfer boxes share texture (0, 71) and sit at x 5 and -7 with z -20
        // to -19, directly in front of Vorne's z -19 to -18; the rear pair does the same with
        // texture (0, 93) at z 20 to 21, directly behind Hinten.
        partdefinition.addOrReplaceChild("Scheinwerferlinks",
                CubeListBuilder.create().texOffs(0, 71)
                        .addBox(5.0F, 13.0F, -20.0F,
                                2.0F, 2.0F, 1.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Scheinwerferrechts",
                CubeListBuilder.create().texOffs(0, 71)
                        .addBox(-7.0F, 13.0F, -20.0F,
                                2.0F, 2.0F, 1.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Kuehlerfigurunten",
                CubeListBuilder.create().texOffs(0, 80)
                        .addBox(-0.5F, 10.0F, -17.0F,
                                1.0F, 1.0F, 1.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Shape10",
                CubeListBuilder.create().texOffs(13, 80)
                        .addBox(-1.0F, 8.0F, -17.5F,
                                2.0F, 2.0F, 2.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Hinten",
                CubeListBuilder.create().texOffs(67, 0)
                        .addBox(-8.0F, 11.0F, 19.0F,
                                16.0F, 10.0F, 1.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Scheinwerferhintenrechts",
                CubeListBuilder.create().texOffs(0, 93)
                        .addBox(-7.0F, 13.0F, 20.0F,
                                2.0F, 2.0F, 1.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Scheinwerferhintenlinks",
                CubeListBuilder.create().texOffs(0, 93)
                        .addBox(5.0F, 13.0F, 20.0F,
                                2.0F, 2.0F, 1.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Vornelinks",
                CubeListBuilder.create().texOffs(93, 39)
                        .addBox(7.0F, 11.0F, -18.0F,
                                1.0F, 7.0F, 11.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Vornerechts",
                CubeListBuilder.create().texOffs(93, 39)
                        .addBox(-8.0F, 11.0F, -18.0F,
                                1.0F, 7.0F, 11.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Hintenlinks",
                CubeListBuilder.create().texOffs(69, 39)
                        .addBox(7.0F, 11.0F, 9.0F,
                                1.0F, 7.0F, 10.0F),
                PartPose.ZERO);

        partdefinition.addOrReplaceChild("Hintenrechts",
                CubeListBuilder.create().texOffs(69, 39)
                        .addBox(-8.0F, 11.0F, 9.0F,
                                1.0F, 7.0F, 10.0F),
                PartPose.ZERO);

        // lenkrad is centred on its pivot (0.5, 10.5, -4) in x and y, so its zRot spins it about
        // its centre; unlike the jeep's, its pose carries no fixed tilt.
        partdefinition.addOrReplaceChild("lenkrad",
                CubeListBuilder.create().texOffs(0, 106)
                        .addBox(-1.5F, -1.5F, 0.0F,
                                3.0F, 3.0F, 1.0F),
                PartPose.offset(0.5F, 10.5F, -4.0F));

        partdefinition.addOrReplaceChild("Shape6",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(0.0F, 10.0F, -6.0F,
                                1.0F, 1.0F, 2.0F),
                PartPose.ZERO);

        // The texOffs values above are pixel positions in a texture of this 128 by 128 size.
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    /**
     * Uses the same formula as the jeep: the angle is cos(limbSwing × 0.6662) × 1.4 ×
     * limbSwingAmount radians, bounded by ±1.4 × limbSwingAmount, and the entity, ageInTicks,
     * netHeadYaw and headPitch arguments are not read. For example, limbSwing 2 and
     * limbSwingAmount 0.5 give cos(1.3324) ≈ 0.236, times 0.7, about 0.165 radians.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

        // Wheels and steering wheel swing with the movement cycle
        float rot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;

        // The four wheels receive one identical xRot, so they rock together; each call assigns the
        // value outright, so no angle from an earlier call carries over.
        radrchtsvorne.xRot = rot;
        radlinksvorne.xRot = rot;
        radrchtshinten.xRot = rot;
        radlikshinten.xRot = rot;
        // lenkrad reuses the wheel angle about z, turning in its own plane in step with the
        // wheels.
        lenkrad.zRot = rot;
    }
}
