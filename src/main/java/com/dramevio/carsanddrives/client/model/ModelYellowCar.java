/*
 * Defines a blocky car model for a living entity: createBodyLayer builds a flat set of named boxes
 * directly under the mesh root on a 128 by 128 texture. The constructor takes the baked root and
 * keeps handles to the five parts that move. setupAnim sets their rotation on each call from the
 * movement values it receives. The constructor depends on createBodyLayer having added exactly
 * those five child names at root level, since it looks them up by string. Each setupAnim call
 * overwrites the angles rather than adding to them.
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

public class ModelYellowCar<T extends LivingEntity> extends LegacyEntityModel<T> {
    /**
     * Layer key made of the carsanddrives namespace, the yellow_car path and the layer name main;
     * the root handed to the constructor must contain the top-level children that createBodyLayer
     * adds.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("carsanddrives", "yellow_car"), "main");
    private final ModelPart root;
    private final ModelPart radrchtsvorne;
    private final ModelPart radlinksvorne;
    private final ModelPart radrchtshinten;
    private final ModelPart radlikshinten;
    private final ModelPart lenkrad;

    public ModelYellowCar(ModelPart root) {
        super(root);
        this.root = root;
        // Each lookup uses a name added at the top level in createBodyLayer; renaming a part there
        // without changing the matching string here makes the lookup fail during construction.
        this.radrchtsvorne = root.getChild("radrchtsvorne");
        this.radlinksvorne = root.getChild("radlinksvorne");
        this.radrchtshinten = root.getChild("radrchtshinten");
        this.radlikshinten = root.getChild("radlikshinten");
        this.lenkrad = root.getChild("lenkrad");
    }

    /**
     * Every part is a direct child of the root. texOffs picks the top-left corner of the part's
     * area on the texture, addBox gives the box corner and size relative to the part's pivot, and
     * PartPose.offset places that pivot. Most boxes start at 0,0,0, so the pivot sits on a corner;
     * for example, vorderachse spans x -7 to 7 at y 21 because its offset is -7 and its width is
     * 14.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        partdefinition.addOrReplaceChild("vorderachse", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F), PartPose.offset(-7.0F, 21.0F, -9.0F));

        partdefinition.addOrReplaceChild("hinterachse", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F), PartPose.offset(-7.0F, 21.0F, 11.0F));

        partdefinition.addOrReplaceChild("VorneKasten", CubeListBuilder.create().texOffs(0, 45).addBox(0.0F, 0.0F, 0.0F, 16.0F, 20.0F, 1.0F), PartPose.offset(-8.0F, -2.0F, -7.0F));

        partdefinition.addOrReplaceChild("Oben", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 15.0F), PartPose.offset(-8.0F, -2.0F, -6.0F));

        partdefinition.addOrReplaceChild("HintenKasten", CubeListBuilder.create().texOffs(0, 23).addBox(0.0F, 0.0F, 0.0F, 16.0F, 19.0F, 1.0F), PartPose.offset(-8.0F, -1.0F, 8.0F));

        partdefinition.addOrReplaceChild("links", CubeListBuilder.create().texOffs(35, 33).addBox(0.0F, 0.0F, 0.0F, 1.0F, 19.0F, 14.0F), PartPose.offset(7.0F, -1.0F, -6.0F));

        partdefinition.addOrReplaceChild("rechts", CubeListBuilder.create().texOffs(35, 33).addBox(0.0F, 0.0F, 0.0F, 1.0F, 19.0F, 14.0F), PartPose.offset(-8.0F, -1.0F, -6.0F));

        partdefinition.addOrReplaceChild("boden", CubeListBuilder.create().texOffs(68, 19).addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 14.0F), PartPose.offset(-7.0F, 17.0F, -6.0F));

        partdefinition.addOrReplaceChild("Shape1", CubeListBuilder.create().texOffs(55, 72).addBox(0.0F, 0.0F, 0.0F, 16.0F, 3.0F, 12.0F), PartPose.offset(-8.0F, 18.0F, -5.0F));

        // Shape2 is hinged on its pivot at y 10, z 9, and its 8-deep box extends backward from
        // there, so the small X rotation tilts it about that edge.
        partdefinition.addOrReplaceChild("Shape2", CubeListBuilder.create().texOffs(0, 90).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 8.0F), PartPose.offsetAndRotation(-8.0F, 10.0F, 9.0F, -0.0743572F, 0.0F, 0.0F));

        partdefinition.addOrReplaceChild("Shape3", CubeListBuilder.create().texOffs(0, 19).addBox(0.0F, 0.0F, 0.0F, 2.0F, 3.0F, 1.0F), PartPose.offset(-1.0F, 18.0F, -9.0F));

        partdefinition.addOrReplaceChild("Shape4", CubeListBuilder.create().texOffs(0, 19).addBox(0.0F, 0.0F, 0.0F, 2.0F, 3.0F, 1.0F), PartPose.offset(-1.0F, 18.0F, 11.0F));

        partdefinition.addOrReplaceChild("Hinten", CubeListBuilder.create().texOffs(67, 0).addBox(0.0F, 0.0F, 0.0F, 16.0F, 10.0F, 1.0F), PartPose.offset(-8.0F, 11.0F, 16.0F));

        partdefinition.addOrReplaceChild("Hintenlinks", CubeListBuilder.create().texOffs(72, 42).addBox(0.0F, 0.0F, 0.0F, 1.0F, 7.0F, 7.0F), PartPose.offset(7.0F, 11.0F, 9.0F));

        partdefinition.addOrReplaceChild("Hintenrechts", CubeListBuilder.create().texOffs(72, 42).addBox(0.0F, 0.0F, 0.0F, 1.0F, 7.0F, 7.0F), PartPose.offset(-8.0F, 11.0F, 9.0F));

        partdefinition.addOrReplaceChild("Shape7", CubeListBuilder.create().texOffs(68, 60).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 7.0F), PartPose.offset(-8.0F, 17.0F, 9.0F));

        partdefinition.addOrReplaceChild("Vornelinks", CubeListBuilder.create().texOffs(72, 42).addBox(0.0F, 0.0F, 0.0F, 1.0F, 7.0F, 7.0F), PartPose.offset(7.0F, 11.0F, -14.0F));

        partdefinition.addOrReplaceChild("Vornerechts", CubeListBuilder.create().texOffs(72, 42).addBox(0.0F, 0.0F, 0.0F, 1.0F, 7.0F, 7.0F), PartPose.offset(-8.0F, 11.0F, -14.0F));

        partdefinition.addOrReplaceChild("Shape8", CubeListBuilder.create().texOffs(68, 60).addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 7.0F), PartPose.offset(-8.0F, 17.0F, -14.0F));

        partdefinition.addOrReplaceChild("Vorne", CubeListBuilder.create().texOffs(67, 0).addBox(0.0F, 0.0F, 0.0F, 16.0F, 10.0F, 1.0F), PartPose.offset(-8.0F, 11.0F, -15.0F));

        // Unlike Shape2, this box runs from z -8 to 0, so it extends forward from its pivot at z
        // -7; using the same angle with the opposite sign mirrors Shape2's tilt on the other side.
        partdefinition.addOrReplaceChild("Shape9", CubeListBuilder.create().texOffs(0, 112).addBox(0.0F, 0.0F, -8.0F, 16.0F, 1.0F, 8.0F), PartPose.offsetAndRotation(-8.0F, 10.0F, -7.0F, 0.0743572F, 0.0F, 0.0F));

        partdefinition.addOrReplaceChild("Scheinwerferlinks", CubeListBuilder.create().texOffs(0, 71).addBox(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 1.0F), PartPose.offset(5.0F, 11.0F, -16.0F));

        partdefinition.addOrReplaceChild("Scheinwerferrechts", CubeListBuilder.create().texOffs(0, 71).addBox(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 1.0F), PartPose.offset(-7.0F, 11.0F, -16.0F));

        partdefinition.addOrReplaceChild("Stossstange", CubeListBuilder.create().texOffs(0, 82).addBox(0.0F, 0.0F, 0.0F, 18.0F, 1.0F, 1.0F), PartPose.offset(-9.0F, 19.0F, -16.0F));

        partdefinition.addOrReplaceChild("Shape5", CubeListBuilder.create().texOffs(18, 67).addBox(0.0F, 0.0F, 0.0F, 14.0F, 4.0F, 1.0F), PartPose.offset(-7.0F, 14.0F, -16.0F));

        // The four rad parts use a box centred on the pivot in y and z (-2.5 to 2.5), so the xRot
        // set in setupAnim turns each one around its own centre rather than around a corner. The
        // pivot y of 21.5 matches the middle of the axle boxes, which span y 21 to 22.
        partdefinition.addOrReplaceChild("radrchtsvorne", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-8.0F, 21.5F, -8.5F));

        partdefinition.addOrReplaceChild("radlinksvorne", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(7.0F, 21.5F, -8.5F));

        partdefinition.addOrReplaceChild("radrchtshinten", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(7.0F, 21.5F, 11.5F));

        // This pivot x is -7.733333 rather than the -8 used by radrchtsvorne, so with its box
        // running 1 unit in +x this part ends at about -6.73 instead of -7.
        partdefinition.addOrReplaceChild("radlikshinten", CubeListBuilder.create().texOffs(35, 35).addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F), PartPose.offset(-7.733333F, 21.5F, 11.5F));

        // lenkrad's 3 by 3 face is centred on its pivot in x and y (-1.5 to 1.5), so the zRot from
        // setupAnim spins it in place about the pivot at 0.5, 10.5, -4.
        partdefinition.addOrReplaceChild("lenkrad", CubeListBuilder.create().texOffs(0, 106).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 1.0F), PartPose.offset(0.5F, 10.5F, -4.0F));

        partdefinition.addOrReplaceChild("Shape6", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F), PartPose.offset(0.0F, 10.0F, -6.0F));

        // The texture size must match the image the texOffs values are laid out for, which here
        // reach vertical offsets up to 112.
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    /**
     * The entity and the age and head arguments are ignored; only limbSwing and limbSwingAmount
     * drive the pose. The angle oscillates within plus or minus 1.4 times limbSwingAmount radians.
     * With limbSwingAmount 0, every part rests at 0; with limbSwing 0 and limbSwingAmount 0.5, the
     * result is cos(0) * 1.4 * 0.5 = 0.7. Because the value is assigned rather than added, the
     * parts rock back and forth instead of building up a spin.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Animate wheels and steering wheel based on movement
        float rotation = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.radrchtsvorne.xRot = rotation;
        this.radlinksvorne.xRot = rotation;
        this.radrchtshinten.xRot = rotation;
        this.radlikshinten.xRot = rotation;
        // The same angle is reused as a Z rotation, so lenkrad turns in its own face plane in step
        // with the X rotation of the rad parts.
        this.lenkrad.zRot = rotation;
    }
}
