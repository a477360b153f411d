/*
 * Defines the car model used with EntityaackertsCar. createBodyLayer nests every box under a
 * single part named main whose pivot is lowered to y 24, and the constructor walks from the baked
 * root into main to keep the five moving parts. setupAnim sets their rotation from the movement
 * values on each call. Most child boxes carry their coordinates in the box itself with a zero
 * pose, so they only land in place because main's offset adds 24 to each y. The constructor needs
 * this two-level naming exactly as built, and setupAnim overwrites the angles instead of
 * accumulating them.
 */
package com.dramevio.carsanddrives.client.model;

import com.dramevio.carsanddrives.entity.EntityaackertsCar;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

public class ModelaackertsCar<T extends EntityaackertsCar> extends LegacyEntityModel<T> {
    /**
     * Layer key with the carsanddrives namespace, the path modelaackertscar and the layer name
     * main; the layer name is separate from the part called main that the constructor reads.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("carsanddrives", "modelaackertscar"), "main");
    private final ModelPart root;
    private final ModelPart radrchtsvorne;
    private final ModelPart radlinksvorne;
    private final ModelPart radrchtshinten;
    private final ModelPart radlikshinten;
    private final ModelPart lenkrad;

    public ModelaackertsCar(ModelPart root) {
        super(root);
        this.root = root;
        // The moving parts are children of main, not of root, so they must be fetched through it;
        // asking root for radrchtsvorne directly would not find them.
        ModelPart main = root.getChild("main");
        this.radrchtsvorne = main.getChild("radrchtsvorne");
        this.radlinksvorne = main.getChild("radlinksvorne");
        this.radrchtshinten = main.getChild("radrchtshinten");
        this.radlikshinten = main.getChild("radlikshinten");
        this.lenkrad = main.getChild("lenkrad");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // main has no boxes of its own and only shifts its children by 24 in y. For example,
        // vorderachse's box at y -3 ends up at y 21, and the wheel pivots at y -2.5 end up at
        // 21.5.
        PartDefinition main = partdefinition.addOrReplaceChild("main", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        // Parts posed with PartPose.ZERO share main's pivot, so their addBox coordinates are their
        // real position within main and they never move independently of it.
        main.addOrReplaceChild("vorderachse", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -3.0F, -12.0F, 14.0F, 1.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("hinterachse", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -3.0F, 11.5F, 14.0F, 1.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("VorneKasten", CubeListBuilder.create().texOffs(0, 45).addBox(-8.0F, -26.0F, -7.0F, 16.0F, 20.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("Oben", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -26.0F, -6.0F, 16.0F, 1.0F, 15.0F), PartPose.ZERO);

        main.addOrReplaceChild("HintenKasten", CubeListBuilder.create().texOffs(0, 23).addBox(-8.0F, -25.0F, 8.0F, 16.0F, 19.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("links", CubeListBuilder.create().texOffs(35, 33).addBox(7.0F, -25.0F, -6.0F, 1.0F, 19.0F, 14.0F), PartPose.ZERO);

        main.addOrReplaceChild("rechts", CubeListBuilder.create().texOffs(35, 33).addBox(-8.0F, -25.0F, -6.0F, 1.0F, 19.0F, 14.0F), PartPose.ZERO);

        main.addOrReplaceChild("Shape1", CubeListBuilder.create().texOffs(55, 72).addBox(-8.0F, -6.0F, -7.0F, 16.0F, 3.0F, 16.0F), PartPose.ZERO);

        main.addOrReplaceChild("Hinten", CubeListBuilder.create().texOffs(67, 0).addBox(-8.0F, -13.0F, 15.0F, 16.0F, 10.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("Shape6", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, -14.0F, -6.0F, 1.0F, 1.0F, 2.0F), PartPose.ZERO);

        main.addOrReplaceChild("boden", CubeListBuilder.create().texOffs(68, 19).addBox(-7.0F, -7.0F, -6.0F, 14.0F, 1.0F, 14.0F), PartPose.ZERO);

        main.addOrReplaceChild("Hintenlinks", CubeListBuilder.create().texOffs(69, 39).addBox(7.0F, -13.0F, 9.0F, 1.0F, 7.0F, 7.0F), PartPose.ZERO);

        main.addOrReplaceChild("Hintenrechts", CubeListBuilder.create().texOffs(69, 39).addBox(-8.0F, -13.0F, 9.0F, 1.0F, 7.0F, 7.0F), PartPose.ZERO);

        main.addOrReplaceChild("Vornelinks", CubeListBuilder.create().texOffs(93, 39).addBox(7.0F, -13.0F, -16.0F, 1.0F, 7.0F, 9.0F), PartPose.ZERO);

        main.addOrReplaceChild("Vornerechts", CubeListBuilder.create().texOffs(93, 39).addBox(-8.0F, -13.0F, -16.0F, 1.0F, 7.0F, 9.0F), PartPose.ZERO);

        main.addOrReplaceChild("Shape7", CubeListBuilder.create().texOffs(69, 111).addBox(-8.0F, -7.0F, 8.0F, 16.0F, 1.0F, 8.0F), PartPose.ZERO);

        main.addOrReplaceChild("Shape8", CubeListBuilder.create().texOffs(69, 94).addBox(-8.0F, -7.0F, -16.0F, 16.0F, 1.0F, 9.0F), PartPose.ZERO);

        main.addOrReplaceChild("Vorne", CubeListBuilder.create().texOffs(67, 0).addBox(-8.0F, -13.0F, -16.0F, 16.0F, 2.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("Scheinwerferlinks", CubeListBuilder.create().texOffs(0, 71).addBox(5.0F, -11.0F, -15.0F, 2.0F, 4.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("Scheinwerferrechts", CubeListBuilder.create().texOffs(0, 71).addBox(-7.0F, -11.0F, -15.0F, 2.0F, 4.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("Shape5", CubeListBuilder.create().texOffs(18, 67).addBox(-4.0F, -11.0F, -15.0F, 8.0F, 4.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("Scheinwerferhintenrechts", CubeListBuilder.create().texOffs(0, 93).addBox(-7.0F, -11.0F, 16.0F, 2.0F, 2.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("Scheinwerferhintenlinks", CubeListBuilder.create().texOffs(0, 93).addBox(5.0F, -11.0F, 16.0F, 2.0F, 2.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("Vorneunten", CubeListBuilder.create().texOffs(67, 0).addBox(-8.0F, -7.0F, -16.0F, 16.0F, 4.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("vornelinks_fixed", CubeListBuilder.create().texOffs(56, 0).addBox(-5.0F, -11.0F, -16.0F, 1.0F, 4.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("vornerechts_fixed", CubeListBuilder.create().texOffs(56, 0).addBox(4.0F, -11.0F, -16.0F, 1.0F, 4.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("Scheinwerfervornevor", CubeListBuilder.create().texOffs(0, 116).addBox(-7.0F, -10.0F, -16.0F, 2.0F, 2.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("Scheinwerfervornerechtsvor", CubeListBuilder.create().texOffs(0, 116).addBox(5.0F, -10.0F, -16.0F, 2.0F, 2.0F, 1.0F), PartPose.ZERO);

        // Apart from the rad parts and lenkrad, Shape2 and Shape9 are the only parts given their
        // own pivot, because a rotation turns around the pivot. Both hinge at y -14: Shape2 at z
        // 9, extending backward over 7 units, and Shape9 at z -7, extending forward over 9, with
        // mirrored angles.
        main.addOrReplaceChild("Shape2", CubeListBuilder.create().texOffs(0, 90).addBox(-8.0F, 0.0F, 0.0F, 16.0F, 1.0F, 7.0F), PartPose.offsetAndRotation(-0.0F, -14.0F, 9.0F, -0.0744F, 0.0F, 0.0F));

        main.addOrReplaceChild("Shape9", CubeListBuilder.create().texOffs(0, 113).addBox(-8.0F, 0.0F, -9.0F, 16.0F, 1.0F, 9.0F), PartPose.offsetAndRotation(0.0F, -14.0F, -7.0F, 0.0744F, 0.0F, 0.0F));

        // lenkrad's face is centred on its pivot (-1.5 to 1.5 in x and y), so the zRot from
        // setupAnim spins it in place at 0.5, -13.5, -4 within main.
        main.addOrReplaceChild("lenkrad", CubeListBuilder.create().texOffs(0, 106).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 1.0F), PartPose.offset(0.5F, -13.5F, -4.0F));

        // Each rad box is centred on its pivot on every axis (-0.5 to 0.5 in x, -2.5 to 2.5 in y
        // and z), so an xRot turns it about its own centre. The pivot y of -2.5 lines up with the
        // middle of the axle boxes, which span -3 to -2.
        main.addOrReplaceChild("radrchtsvorne", CubeListBuilder.create().texOffs(35, 35).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-8.0F, -2.5F, -11.5F));

        main.addOrReplaceChild("radlinksvorne", CubeListBuilder.create().texOffs(35, 35).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(7.0F, -2.5F, -11.5F));

        main.addOrReplaceChild("radrchtshinten", CubeListBuilder.create().texOffs(35, 35).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(7.0F, -2.5F, 12.0F));

        // This pivot x is -7.73 rather than the -8 of radrchtsvorne, so this part sits about 0.27
        // units closer to the centre line on that side.
        main.addOrReplaceChild("radlikshinten", CubeListBuilder.create().texOffs(35, 35).addBox(-0.5F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-7.73F, -2.5F, 12.0F));

        main.addOrReplaceChild("Shape3", CubeListBuilder.create().texOffs(0, 19).addBox(-1.0F, -6.0F, -12.0F, 2.0F, 3.0F, 1.0F), PartPose.ZERO);

        main.addOrReplaceChild("Shape4", CubeListBuilder.create().texOffs(0, 19).addBox(-1.0F, -6.0F, 11.5F, 2.0F, 3.0F, 1.0F), PartPose.ZERO);

        // The texOffs values here reach as far as 0, 116 and 69, 111, laid out for a 128 by 128
        // texture; changing these dimensions changes how every UV maps onto the image.
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    /**
     * Only limbSwing and limbSwingAmount are read; the entity, age and head values have no effect.
     * The angle stays within plus or minus 1.4 times limbSwingAmount radians. At limbSwingAmount
     * 1, a limbSwing of 0 gives 1.4, while a limbSwing near 2.358 makes the cosine about 0 and
     * brings the parts level. Assigning the value on each call means the parts rock around their
     * rest pose instead of spinning continuously.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Animate wheels and steering wheel based on movement
        float rotation = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.radrchtsvorne.xRot = rotation;
        this.radlinksvorne.xRot = rotation;
        this.radrchtshinten.xRot = rotation;
        this.radlikshinten.xRot = rotation;
        // lenkrad receives the same value on Z, so it turns in its face plane in step with the X
        // rotation of the four rad parts.
        this.lenkrad.zRot = rotation;
    }
}
