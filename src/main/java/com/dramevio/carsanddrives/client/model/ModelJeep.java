/*
 * Defines the client-side cube geometry of a jeep-shaped model and animates five of its parts.
 * createBodyLayer describes every cube, its texture position and its pose on a 128 by 128 texture.
 * The constructor receives the part tree built from that description and looks up the four wheel
 * parts and lenkrad by the same names. setupAnim then writes one shared rotation, derived from the
 * movement cycle, into those five cached parts on each call, so the child names in createBodyLayer
 * and the constructor must stay in step.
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

public class ModelJeep<T extends LivingEntity> extends LegacyEntityModel<T> {

    /**
     * Layer key made of namespace carsanddrives, path jeep and layer name main.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(
                    Identifier.fromNamespaceAndPath("carsanddrives", "jeep"), "main");

    private final ModelPart root;
    private final ModelPart radvornerechts;
    private final ModelPart radlinksvorne;
    private final ModelPart radrechtshinten;
    private final ModelPart radlinkshinten;
    private final ModelPart lenkrad;

    /**
     * Caches the animated children of the supplied root so setupAnim needs no name lookup each
     * frame; each name here must match a child added in createBodyLayer, otherwise the lookup
     * fails while the model is being constructed.
     */
    public ModelJeep(ModelPart root) {
        super(root);
        this.root = root;
        this.radvornerechts = root.getChild("radvornerechts");
        this.radlinksvorne = root.getChild("radlinksvorne");
        this.radrechtshinten = root.getChild("radrechtshinten");
        this.radlinkshinten = root.getChild("radlinkshinten");
        this.lenkrad = root.getChild("lenkrad");
    }

    /**
     * Every part is added straight under the mesh root, so no part inherits another's pose; addBox
     * takes a corner and a size relative to the part's pivot, which PartPose places in model
     * space. For example boden's box starts at its pivot (-8, 18, -18) and spans 16 by 1 by 27,
     * covering x -8 to 8, y 18 to 19 and z -18 to 9.
     */
    public static LayerDefinition createBodyLayer() {

        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        partdefinition.addOrReplaceChild(
                "boden",
                CubeListBuilder.create()
                        .texOffs(0, 0)
                        .addBox(0.0F, 0.0F, 0.0F, 16.0F, 1.0F, 27.0F),
                PartPose.offset(-8.0F, 18.0F, -18.0F)
        );

        // Shape1 and Shape2 share texture offset (0, 13) and differ only in z, as do Shape3 and
        // Shape4 at (0, 30), so each pair draws the same texture area at two positions.
        partdefinition.addOrReplaceChild(
                "Shape2",
                CubeListBuilder.create()
                        .texOffs(0, 13)
                        .addBox(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 1.0F),
                PartPose.offset(-1.0F, 19.0F, -14.0F)
        );

        partdefinition.addOrReplaceChild(
                "Shape1",
                CubeListBuilder.create()
                        .texOffs(0, 13)
                        .addBox(0.0F, 0.0F, 0.0F, 2.0F, 2.0F, 1.0F),
                PartPose.offset(-1.0F, 19.0F, 3.0F)
        );

        partdefinition.addOrReplaceChild(
                "Shape3",
                CubeListBuilder.create()
                        .texOffs(0, 30)
                        .addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F),
                PartPose.offset(-7.0F, 21.0F, -14.0F)
        );

        partdefinition.addOrReplaceChild(
                "Shape4",
                CubeListBuilder.create()
                        .texOffs(0, 30)
                        .addBox(0.0F, 0.0F, 0.0F, 14.0F, 1.0F, 1.0F),
                PartPose.offset(-7.0F, 21.0F, 3.0F)
        );

        partdefinition.addOrReplaceChild(
                "Motorhaubevorne",
                CubeListBuilder.create()
                        .texOffs(0, 35)
                        .addBox(-8.0F, 0.0F, 0.0F, 16.0F, 6.0F, 1.0F),
                PartPose.offset(0.0F, 12.0F, -19.0F)
        );

        // rechts and Shape5 use the same texture area and size; their boxes start at x 8 and x -9,
        // so they sit just outside each edge of the 16-wide boden, which spans x -8 to 8.
        partdefinition.addOrReplaceChild(
                "rechts",
                CubeListBuilder.create()
                        .texOffs(7, 93)
                        .addBox(8.0F, 0.0F, -18.0F, 1.0F, 6.0F, 27.0F),
                PartPose.offset(0.0F, 12.0F, 0.0F)
        );

        partdefinition.addOrReplaceChild(
                "Shape5",
                CubeListBuilder.create()
                        .texOffs(7, 93)
                        .addBox(-9.0F, 0.0F, -18.0F, 1.0F, 6.0F, 27.0F),
                PartPose.offset(0.0F, 12.0F, 0.0F)
        );

        partdefinition.addOrReplaceChild(
                "Armaturenbrett",
                CubeListBuilder.create()
                        .texOffs(0, 53)
                        .addBox(-8.0F, 0.0F, 0.0F, 16.0F, 6.0F, 1.0F),
                PartPose.offset(0.0F, 12.0F, -10.0F)
        );

        partdefinition.addOrReplaceChild(
                "Motorhaubeoben",
                CubeListBuilder.create()
                        .texOffs(0, 73)
                        .addBox(-8.0F, 0.0F, -8.0F, 16.0F, 1.0F, 9.0F),
                PartPose.offset(0.0F, 11.0F, -10.0F)
        );

        partdefinition.addOrReplaceChild(
                "Hinten",
                CubeListBuilder.create()
                        .texOffs(0, 84)
                        .addBox(-8.0F, 0.0F, 0.0F, 16.0F, 6.0F, 1.0F),
                PartPose.offset(0.0F, 12.0F, 9.0F)
        );

        partdefinition.addOrReplaceChild(
                "Kofferraumvorne",
                CubeListBuilder.create()
                        .texOffs(39, 93)
                        .addBox(-8.0F, 0.0F, 0.0F, 16.0F, 6.0F, 1.0F),
                PartPose.offset(0.0F, 12.0F, 1.0F)
        );

        partdefinition.addOrReplaceChild(
                "Kofferraumoben",
                CubeListBuilder.create()
                        .texOffs(41, 28)
                        .addBox(-8.0F, 0.0F, 0.0F, 16.0F, 1.0F, 7.0F),
                PartPose.offset(0.0F, 11.0F, 2.0F)
        );

        // Each wheel box runs from -2.5 to 2.5 in y and z around its pivot, so the xRot set in
        // setupAnim turns it about its own centre; the four wheels share texture offset (0, 100)
        // and differ only by pivot, at x -8 or 7 and z -13.5 or 3.5.
        partdefinition.addOrReplaceChild(
                "radvornerechts",
                CubeListBuilder.create()
                        .texOffs(0, 100)
                        .addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(-8.0F, 21.5F, -13.5F)
        );

        partdefinition.addOrReplaceChild(
                "radlinksvorne",
                CubeListBuilder.create()
                        .texOffs(0, 100)
                        .addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(7.0F, 21.5F, -13.5F)
        );

        partdefinition.addOrReplaceChild(
                "radrechtshinten",
                CubeListBuilder.create()
                        .texOffs(0, 100)
                        .addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(-8.0F, 21.5F, 3.5F)
        );

        partdefinition.addOrReplaceChild(
                "radlinkshinten",
                CubeListBuilder.create()
                        .texOffs(0, 100)
                        .addBox(0.0F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F),
                PartPose.offset(7.0F, 21.5F, 3.5F)
        );

        // Shape10 keeps a fixed xRot of -1.1154 radians from its pose; setupAnim never writes to
        // it.
        partdefinition.addOrReplaceChild(
                "Shape10",
                CubeListBuilder.create()
                        .texOffs(0, 122)
                        .addBox(0.0F, 0.0F, 0.0F, 1.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(1.0F, 13.0F, -7.0F, -1.1154F, 0.0F, 0.0F)
        );

        // lenkrad's box is centred on its pivot in x and y, so the zRot written by setupAnim spins
        // it about its middle; its pose also holds an xRot of 0.2603 radians, which setupAnim does
        // not write.
        partdefinition.addOrReplaceChild(
                "lenkrad",
                CubeListBuilder.create()
                        .texOffs(54, 47)
                        .addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(1.5F, 13.0F, -7.0F, 0.2603F, 0.0F, 0.0F)
        );

        partdefinition.addOrReplaceChild(
                "Sheibe",
                CubeListBuilder.create()
                        .texOffs(76, 103)
                        .addBox(-8.0F, 0.0F, 0.0F, 16.0F, 5.0F, 1.0F),
                PartPose.offset(0.0F, 6.0F, -10.0F)
        );

        // The texOffs values above are pixel positions in a texture of this 128 by 128 size.
        return LayerDefinition.create(meshdefinition, 128, 128);
    }

    /**
     * Only limbSwing and limbSwingAmount affect the result; the entity, ageInTicks, netHeadYaw and
     * headPitch are not read. The angle is cos(limbSwing × 0.6662) × 1.4 × limbSwingAmount
     * radians, so it stays within ±1.4 × limbSwingAmount: with limbSwingAmount 1 it is 1.4 at
     * limbSwing 0 and about -1.4 at limbSwing 4.716, and with limbSwingAmount 0 every animated
     * part returns to 0. Because cos oscillates, the wheels rock back and forth rather than
     * turning steadily.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {

        // Wheels and steering wheel swing with the movement cycle
        float movement = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // All four wheels get the identical angle, so they move together in the same direction.
        radvornerechts.xRot = movement;
        radlinksvorne.xRot = movement;
        radrechtshinten.xRot = movement;
        radlinkshinten.xRot = movement;
        // lenkrad takes the same angle about z instead of x, so it turns in its own plane as the
        // wheels rock.
        lenkrad.zRot = movement;
    }
}
