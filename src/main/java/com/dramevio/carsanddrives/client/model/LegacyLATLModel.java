/*
 * Defines a set of models built only from named cuboids as Minecraft layer definitions, and wraps
 * one baked ModelPart tree so it can be posed and drawn. Each static create…Layer method fills a
 * fresh MeshDefinition with parts hung directly off the mesh root and returns a LayerDefinition
 * with its texture size. The ModelLayerLocation constants are the keys that such definitions are
 * registered and baked under. An instance holds the baked root: setRailroadArmOpen writes Z
 * rotations onto named children and renderToBuffer draws the whole tree, so a pose shows only in
 * draws made after it is set.
 */
package com.dramevio.carsanddrives.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.NoSuchElementException;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;

/**
 * Thin holder around a baked root part. Nothing here caches child lookups, so each pose call looks
 * the children up by name again.
 */
public class LegacyLATLModel {
    /**
     * Baked part tree supplied by the caller. All posing and drawing go through it, and its
     * children carry the names given in whichever create…Layer method it was baked from.
     */
    private final ModelPart root;

    /**
     * Stores the given root as is. The layer it was baked from decides which child names exist,
     * and so which parts setRailroadArmOpen can move.
     */
    public LegacyLATLModel(ModelPart root) {
        this.root = root;
    }

    /**
     * Returns the same object the instance draws, so changes made through it, such as a child's
     * rotation, appear in later renderToBuffer calls.
     */
    public ModelPart root() {
        return root;
    }

    /**
     * ModelPart.render draws the root and then recurses into every child with its current pose.
     * Light and overlay values are passed on unchanged, and the four-argument overload is used, so
     * no colour is supplied here.
     */
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        root.render(poseStack, buffer, packedLight, packedOverlay);
    }

    /**
     * Sets absolute Z rotations in radians rather than adding to the current ones, so repeated
     * calls with the same flag leave the same pose. The open angles equal the zRot values the arm
     * layers are built with, so a freshly baked arm already shows the open pose. Connector_0,
     * ConnectorPole_1 and Pole_2 are never touched.
     */
    public void setRailroadArmOpen(boolean open) {
        // The seven parts set to 1.308997 rad (75°) when open and 0 when closed all pivot at x 2,
        // y 16.5, so they swing together as one rigid piece. Only the two *HandWeight parts sit
        // off the centre line, at z 2 and z -2.
        setZRot("RightHandWeight_3", open ? 1.308997f : 0.0f);
        setZRot("LeftHandWeight_4", open ? 1.308997f : 0.0f);
        setZRot("WeightnMachine_5", open ? 1.308997f : 0.0f);
        setZRot("PoleLights_6", open ? 1.308997f : 0.0f);
        // setZRot matches by name only, so a model baked from the simple lamppost layer, which
        // also has a part named Pole2_8, would have that rod tilted by this call.
        setZRot("Pole2_8", open ? 1.308997f : 0.0f);
        setZRot("PoleConnector_9", open ? 1.308997f : 0.0f);
        // Only the long arm layer defines PoleLights2_11. On models baked from the medium or small
        // layer this lookup ends in setZRot's catch and changes nothing.
        setZRot("PoleLights2_11", open ? 1.308997f : 0.0f);
        // The handles keep the same angle to the bar in both poses. Open gives 1.308997 -
        // 0.6457718 = 0.6632252, and closed gives 0 - (-0.6632252) = 0.6632252, so each handle
        // stays about 38° below the bar while the whole assembly turns through 75°.
        setZRot("LeftHandle_7", open ? 0.6457718f : -0.6632252f);
        setZRot("RightHandle_10", open ? 0.6457718f : -0.6632252f);
    }

    /**
     * Looks only at direct children of root. That is enough here because every part in this class
     * is added straight to the mesh root and so sits there after baking.
     */
    private void setZRot(String childName, float zRot) {
        try {
            // ModelPart.getChild throws NoSuchElementException for an unknown name. Catching it
            // lets one pose method serve all three arm layers even though their part sets differ,
            // but a misspelled name is swallowed the same way and shows up only as a part that
            // never moves.
            root.getChild(childName).zRot = zRot;
        } catch (NoSuchElementException ignored) {
            // not every arm layer has this part
        }
    }
    /**
     * Each key pairs the carsanddrives namespace and a path with the layer name main. A key only
     * identifies a layer; the geometry comes from the LayerDefinition registered under it.
     */
    public static final ModelLayerLocation LATL_LAMPPOST = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("carsanddrives", "latl_lamppost"), "main");

    public static final ModelLayerLocation LATL_DOUBLE_LAMPPOST = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("carsanddrives", "latl_double_lamppost"), "main");

    public static final ModelLayerLocation LATL_SIMPLE_LAMPPOST = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("carsanddrives", "latl_simple_lamppost"), "main");

    /**
     * The three arm keys select layers whose bars differ in length but whose part names match,
     * which is what lets setRailroadArmOpen pose any of them.
     */
    public static final ModelLayerLocation LATL_RR_ARM_LONG = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("carsanddrives", "latl_rr_arm_long"), "main");

    public static final ModelLayerLocation LATL_RR_ARM_MEDIUM = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("carsanddrives", "latl_rr_arm_medium"), "main");

    public static final ModelLayerLocation LATL_RR_ARM_SMALL = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("carsanddrives", "latl_rr_arm_small"), "main");

    public static final ModelLayerLocation LATL_RR_CROSS_LAMPS = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("carsanddrives", "latl_rr_cross_lamps"), "main");

    /**
     * Stacks two vertical segments, then a chain of short segments each turned a further 15° about
     * Z, so the pole bends over to a boxed lamp head. Units are model pixels, and the ModelPart
     * cubes are scaled by 1/16 when drawn. Each box is placed relative to its own PartPose pivot,
     * and because no part is nested, every pivot is relative to the mesh root.
     */
    public static LayerDefinition createLatlLamppostLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Box y 0..28 at pivot y 24 covers y 24..52, which is exactly where PoleP2_1's pivot
        // starts the next segment.
        root.addOrReplaceChild("PoleP1_0", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-2.0F, 0.0F, -1.0F, 3.0F, 28.0F, 3.0F),
                PartPose.offsetAndRotation(0.5F, 24.0F, -0.5F, 0.0F, 0.0F, 0.0F));

        // Covers y 52..70. The first bend piece is pivoted at 69.7, so the two overlap by 0.3 and
        // leave no gap.
        root.addOrReplaceChild("PoleP2_1", CubeListBuilder.create()
                        .texOffs(12, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 18.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 52.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Bend pieces step zRot down by 15° while their pivots move out along x: 2.879793 (165°)
        // at x 0, 2.617994 (150°) at 1, 2.356194 (135°, PoleP5_9) at 2.9, 2.094395 (120°) at 5.5,
        // 1.832596 (105°) at 8.7, and finally 1.570796 (90°) on PoleP8_6 at 15.3.
        root.addOrReplaceChild("PoleP3_2", CubeListBuilder.create()
                        .texOffs(20, 0).addBox(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 69.7F, 0.0F, 0.0F, 0.0F, 2.879793F));

        root.addOrReplaceChild("PoleP4_3", CubeListBuilder.create()
                        .texOffs(20, 0).addBox(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.offsetAndRotation(1.0F, 73.2F, 0.0F, 0.0F, 0.0F, 2.617994F));

        root.addOrReplaceChild("PoleP6_4", CubeListBuilder.create()
                        .texOffs(20, 0).addBox(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.offsetAndRotation(5.5F, 79.0F, 0.0F, 0.0F, 0.0F, 2.094395F));

        root.addOrReplaceChild("PoleP7_5", CubeListBuilder.create()
                        .texOffs(20, 0).addBox(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.offsetAndRotation(8.7F, 80.9F, 0.0F, 0.0F, 0.0F, 1.832596F));

        // PoleP8_6 reaches the 90° step, and its box is 7 tall instead of 4. PoleP9_7 and Lamp_8
        // share the same 90° turn, so all three lie along x.
        root.addOrReplaceChild("PoleP8_6", CubeListBuilder.create()
                        .texOffs(20, 6).addBox(-1.0F, -4.0F, -1.0F, 2.0F, 7.0F, 2.0F),
                PartPose.offsetAndRotation(15.3F, 81.9F, 0.0F, 0.0F, 0.0F, 1.570796F));

        root.addOrReplaceChild("PoleP9_7", CubeListBuilder.create()
                        .texOffs(12, 20).addBox(-1.0F, -4.0F, -1.0F, 1.0F, 6.0F, 4.0F),
                PartPose.offsetAndRotation(21.3F, 82.9F, -1.0F, 0.0F, 0.0F, 1.570796F));

        root.addOrReplaceChild("Lamp_8", CubeListBuilder.create()
                        .texOffs(20, 15).addBox(-1.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F),
                PartPose.offsetAndRotation(20.3F, 81.4F, 0.5F, 0.0F, 0.0F, 1.570796F));

        // PoleP5_9 is added last yet fills the 135° step between PoleP4_3 and PoleP6_4. Call order
        // does not affect placement because each part carries its own full pose.
        root.addOrReplaceChild("PoleP5_9", CubeListBuilder.create()
                        .texOffs(20, 0).addBox(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.offsetAndRotation(2.9F, 76.4F, 0.0F, 0.0F, 0.0F, 2.356194F));

        // PoleP101–PoleP104 form an unrotated frame at y 79.9..81.9 (pivot 83.9 plus box y
        // -4..-2). The 1x2x4 sides lie at x 19.3..20.3 and 24.3..25.3, and the 4x2x1 faces at z
        // 1..2 and -2..-1. PoleP105_14 has zero height, making it a single quad at y 79.9 level
        // with the frame's lower edge.
        root.addOrReplaceChild("PoleP101_10", CubeListBuilder.create()
                        .texOffs(22, 20).addBox(-1.0F, -4.0F, -1.0F, 1.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(20.3F, 83.9F, -1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleP102_11", CubeListBuilder.create()
                        .texOffs(22, 20).addBox(-1.0F, -4.0F, -1.0F, 1.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(25.3F, 83.9F, -1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleP103_12", CubeListBuilder.create()
                        .texOffs(0, 20).addBox(-1.0F, -4.0F, -1.0F, 4.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(21.3F, 83.9F, 2.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleP104_13", CubeListBuilder.create()
                        .texOffs(0, 20).addBox(-1.0F, -4.0F, -1.0F, 4.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(21.3F, 83.9F, -1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleP105_14", CubeListBuilder.create()
                        .texOffs(10, 30).addBox(-1.0F, -4.0F, -1.0F, 4.0F, 0.0F, 2.0F),
                PartPose.offsetAndRotation(21.3F, 83.9F, 0.0F, 0.0F, 0.0F, 0.0F));

        // The UVs of every box are scaled against this 64x64 size, so changing it without changing
        // the texture remaps every part.
        return LayerDefinition.create(mesh, 64, 64);
    }

    /**
     * Reuses the single lamppost's base, then adds a taller upper segment, a centre block and two
     * mirrored arms tilted ±24° (0.418879 rad) about Z. Each arm ends in a lamp head built from
     * small boxes that are all turned 180° about Y.
     */
    public static LayerDefinition createLatlDoubleLamppostLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("PoleP1_0", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-2.0F, 0.0F, -1.0F, 3.0F, 28.0F, 3.0F),
                PartPose.offsetAndRotation(0.5F, 24.0F, -0.5F, 0.0F, 0.0F, 0.0F));

        // At 21 tall instead of 18 this segment spans y 52..73, which reaches the arms pivoted at
        // 73.7 and the PoleP4_3 block pivoted at 75.
        root.addOrReplaceChild("PoleP2_1", CubeListBuilder.create()
                        .texOffs(12, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 21.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 52.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // The arms mirror each other. PoleP3_2's box runs x -20..-3 at pivot x 1 with zRot -24°,
        // while PoleP5_4's runs x 3..20 at pivot x -1 with +24°, so each begins 2 units off the
        // centre line and slopes away on its own side.
        root.addOrReplaceChild("PoleP3_2", CubeListBuilder.create()
                        .texOffs(20, 0).addBox(-20.0F, -2.0F, -1.0F, 17.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(1.0F, 73.7F, 0.0F, 0.0F, 0.0F, -0.418879F));

        root.addOrReplaceChild("PoleP4_3", CubeListBuilder.create()
                        .texOffs(20, 0).addBox(-3.0F, -2.0F, -2.0F, 6.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, 75.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleP5_4", CubeListBuilder.create()
                        .texOffs(20, 0).addBox(3.0F, -2.0F, -1.0F, 17.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(-1.0F, 73.7F, 0.0F, 0.0F, 0.0F, 0.418879F));

        // From here on every part has yRot 3.141593 (180°), which flips the x and z extents of its
        // box around its pivot. For boxes not centred on their pivot, such as PoleP8_7 with box z
        // 1..5, dropping that rotation would shift the box as well as turn it.
        root.addOrReplaceChild("PoleP6_5", CubeListBuilder.create()
                        .texOffs(20, 0).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(-18.2F, 80.8F, 0.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP7_6", CubeListBuilder.create()
                        .texOffs(20, 0).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(18.2F, 80.8F, 0.0F, 0.0F, 3.141593F, 0.0F));

        // Left head near x -18 to -25: 1x2x4 and 4x2x1 walls form a frame, PoleP12_11 is a 6x1x4
        // slab pivoted two units lower at y 82.8, PoleP13_12 is a 4x1x1 bar, and PoleP14_13 is a
        // zero-height quad.
        root.addOrReplaceChild("PoleP8_7", CubeListBuilder.create()
                        .texOffs(32, 3).addBox(-1.0F, -1.0F, 1.0F, 1.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(-25.2F, 80.8F, 3.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP9_8", CubeListBuilder.create()
                        .texOffs(32, 3).addBox(-1.0F, -1.0F, 1.0F, 1.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(-20.2F, 80.8F, 3.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP10_9", CubeListBuilder.create()
                        .texOffs(32, 3).addBox(-1.0F, -1.0F, 1.0F, 4.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(-21.2F, 80.8F, 3.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP11_10", CubeListBuilder.create()
                        .texOffs(32, 3).addBox(-1.0F, -1.0F, 1.0F, 4.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(-21.2F, 80.8F, 0.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP12_11", CubeListBuilder.create()
                        .texOffs(32, 3).addBox(-1.0F, -1.0F, 1.0F, 6.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(-20.2F, 82.8F, 3.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP13_12", CubeListBuilder.create()
                        .texOffs(20, 16).addBox(-1.0F, -1.0F, 1.0F, 4.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(-21.2F, 81.3F, 1.5F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP14_13", CubeListBuilder.create()
                        .texOffs(-2, 31).addBox(-1.0F, -1.0F, 1.0F, 4.0F, 0.0F, 2.0F),
                PartPose.offsetAndRotation(-21.2F, 80.8F, 2.0F, 0.0F, 3.141593F, 0.0F));

        // Right head near x 19 to 24 repeats the left head's pieces, but its boxes start at z -1
        // instead of z 1, so the half-turn places them on the other side of their pivots.
        // PoleP22_20 still uses a z 1 start, with pivot z 1.1.
        root.addOrReplaceChild("PoleP15_14", CubeListBuilder.create()
                        .texOffs(32, 3).addBox(-1.0F, -1.0F, -1.0F, 4.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(23.2F, 80.8F, -2.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP16_15", CubeListBuilder.create()
                        .texOffs(32, 3).addBox(-1.0F, -1.0F, -1.0F, 1.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(24.2F, 80.8F, 1.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP17_16", CubeListBuilder.create()
                        .texOffs(32, 3).addBox(-1.0F, -1.0F, -1.0F, 4.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(23.2F, 80.8F, 1.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP18_17", CubeListBuilder.create()
                        .texOffs(32, 3).addBox(-1.0F, -1.0F, -1.0F, 1.0F, 2.0F, 4.0F),
                PartPose.offsetAndRotation(19.2F, 80.8F, 1.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP19_18", CubeListBuilder.create()
                        .texOffs(-2, 31).addBox(-1.0F, -1.0F, -1.0F, 4.0F, 0.0F, 2.0F),
                PartPose.offsetAndRotation(23.2F, 80.8F, 0.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP20_19", CubeListBuilder.create()
                        .texOffs(32, 3).addBox(-1.0F, -1.0F, -1.0F, 6.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(24.2F, 82.8F, 1.0F, 0.0F, 3.141593F, 0.0F));

        root.addOrReplaceChild("PoleP22_20", CubeListBuilder.create()
                        .texOffs(20, 16).addBox(-1.0F, -1.0F, 1.0F, 4.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(23.2F, 81.3F, 1.1F, 0.0F, 3.141593F, 0.0F));

        // Uses the same 64x64 texture size as the single lamppost.
        return LayerDefinition.create(mesh, 64, 64);
    }

    /**
     * Builds a stepped foot, a thick shaft, a square of four thin rods and a lantern-like head
     * made of tilted corner rods, zero-thickness window quads and stacked slabs. Most boxes start
     * at y 4 relative to their pivot, so the actual height of each is pivot plus box y.
     */
    public static LayerDefinition createLatlSimpleLamppostLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Foot stack traced through pivot plus box y: PoleFoot1_0 at 24..26 (9x9), PoleFoot2_1 at
        // 26..28 (7x7), PoleFoor3_2 at 28..30 (5x5), PoleFoot4_3 at 30..36 (3x3), then 5x5, 7x7
        // and 5x5 slabs at 36..37, 37..38 and 38..39. Every box is offset so its footprint stays
        // centred on x and z 0.5.
        root.addOrReplaceChild("PoleFoot1_0", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-4.0F, 2.0F, -4.0F, 9.0F, 2.0F, 9.0F),
                PartPose.offsetAndRotation(0.0F, 22.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleFoot2_1", CubeListBuilder.create()
                        .texOffs(0, 11).addBox(-3.0F, 4.0F, -3.0F, 7.0F, 2.0F, 7.0F),
                PartPose.offsetAndRotation(0.0F, 22.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleFoor3_2", CubeListBuilder.create()
                        .texOffs(0, 20).addBox(-2.0F, 4.0F, -2.0F, 5.0F, 2.0F, 5.0F),
                PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleFoot4_3", CubeListBuilder.create()
                        .texOffs(20, 20).addBox(-1.0F, 4.0F, -1.0F, 3.0F, 6.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, 26.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleFoot5_4", CubeListBuilder.create()
                        .texOffs(0, 20).addBox(-2.0F, 4.0F, -2.0F, 5.0F, 1.0F, 5.0F),
                PartPose.offsetAndRotation(0.0F, 32.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleFoot6_5", CubeListBuilder.create()
                        .texOffs(0, 11).addBox(-3.0F, 4.0F, -3.0F, 7.0F, 1.0F, 7.0F),
                PartPose.offsetAndRotation(0.0F, 33.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleFoot7_6", CubeListBuilder.create()
                        .texOffs(0, 20).addBox(-2.0F, 4.0F, -2.0F, 5.0F, 1.0F, 5.0F),
                PartPose.offsetAndRotation(0.0F, 34.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Pole1_7 spans y 39..56. The 1x1 rods Pole2_8, Pole3_10, Pole4_11 and Pole5_12, pivoted
        // at the corners x,z ∈ {0,2} with box -1..0, span 55.8..70.8, and Pole6_28, a 2x2 core at
        // x,z -0.5..1.5 added last, fills the same height between them.
        root.addOrReplaceChild("Pole1_7", CubeListBuilder.create()
                        .texOffs(0, 27).addBox(-1.0F, 4.0F, -1.0F, 3.0F, 17.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, 35.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Pole2_8", CubeListBuilder.create()
                        .texOffs(12, 27).addBox(-1.0F, 4.0F, -1.0F, 1.0F, 15.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 51.8F, 2.0F, 0.0F, 0.0F, 0.0F));

        // Stick_9 is a 1x1 column at x,z 0..1 spanning y 72.8..75.8 inside the head. TopPart1_13
        // continues the same column at 81.8..84.8, above the slabs.
        root.addOrReplaceChild("Stick_9", CubeListBuilder.create()
                        .texOffs(16, 27).addBox(-1.0F, 4.0F, -1.0F, 1.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(1.0F, 68.8F, 1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Pole3_10", CubeListBuilder.create()
                        .texOffs(12, 27).addBox(-1.0F, 4.0F, -1.0F, 1.0F, 15.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 51.8F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Pole4_11", CubeListBuilder.create()
                        .texOffs(12, 27).addBox(-1.0F, 4.0F, -1.0F, 1.0F, 15.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 51.8F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Pole5_12", CubeListBuilder.create()
                        .texOffs(12, 27).addBox(-1.0F, 4.0F, -1.0F, 1.0F, 15.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 51.8F, 2.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("TopPart1_13", CubeListBuilder.create()
                        .texOffs(12, 43).addBox(-1.0F, 4.0F, -1.0F, 1.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(1.0F, 77.8F, 1.0F, 0.0F, 0.0F, 0.0F));

        // Corner rods run y 72.6..78.6 and are each tilted 0.1745329 rad (10°) about both X and Z.
        // The signs flip with the corner (LampPole1_14 at z 3 has +xRot, LampPole2_15 at z -2 has
        // -xRot), so the four lean symmetrically.
        root.addOrReplaceChild("LampPole1_14", CubeListBuilder.create()
                        .texOffs(16, 31).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 6.0F, 1.0F),
                PartPose.offsetAndRotation(-2.0F, 72.6F, 3.0F, 0.1745329F, 0.0F, 0.1745329F));

        root.addOrReplaceChild("LampPole2_15", CubeListBuilder.create()
                        .texOffs(16, 31).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 6.0F, 1.0F),
                PartPose.offsetAndRotation(-2.0F, 72.6F, -2.0F, -0.1745329F, 0.0F, 0.1745329F));

        root.addOrReplaceChild("LampPole3_16", CubeListBuilder.create()
                        .texOffs(16, 31).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 6.0F, 1.0F),
                PartPose.offsetAndRotation(3.0F, 72.6F, -2.0F, -0.1745329F, 0.0F, -0.1745329F));

        root.addOrReplaceChild("LampPole4_17", CubeListBuilder.create()
                        .texOffs(16, 31).addBox(-0.5F, 0.0F, -0.5F, 1.0F, 6.0F, 1.0F),
                PartPose.offsetAndRotation(3.0F, 72.6F, 3.0F, 0.1745329F, 0.0F, -0.1745329F));

        // Slab heights traced: TopPart2_18 (5x5) at 70.8..71.8 and TopPart7_23 (6x6) at 71.8..72.8
        // lie below where the rods start at 72.6. Above them, TopPart3_19 (8x8) sits at
        // 77.8..78.8, TopPart4_20 (6x6) at 78.8, TopPart5_21 (4x4) at 79.8 and TopPart6_22 (2x2)
        // at 80.8, narrowing up to TopPart1_13.
        root.addOrReplaceChild("TopPart2_18", CubeListBuilder.create()
                        .texOffs(36, 0).addBox(-0.5F, 4.0F, -0.5F, 5.0F, 1.0F, 5.0F),
                PartPose.offsetAndRotation(-1.5F, 66.8F, -1.5F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("TopPart3_19", CubeListBuilder.create()
                        .texOffs(32, 20).addBox(-1.0F, 4.0F, -1.0F, 8.0F, 1.0F, 8.0F),
                PartPose.offsetAndRotation(-2.5F, 73.8F, -2.5F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("TopPart4_20", CubeListBuilder.create()
                        .texOffs(28, 11).addBox(-1.0F, 4.0F, -1.0F, 6.0F, 1.0F, 6.0F),
                PartPose.offsetAndRotation(-1.5F, 74.8F, -1.5F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("TopPart5_21", CubeListBuilder.create()
                        .texOffs(36, 6).addBox(-1.0F, 4.0F, -1.0F, 4.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(-0.5F, 75.8F, -0.5F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("TopPart6_22", CubeListBuilder.create()
                        .texOffs(52, 17).addBox(-0.5F, 4.0F, -0.5F, 2.0F, 1.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 76.8F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("TopPart7_23", CubeListBuilder.create()
                        .texOffs(28, 11).addBox(-1.0F, 4.0F, -1.0F, 6.0F, 1.0F, 6.0F),
                PartPose.offsetAndRotation(-1.5F, 67.8F, -1.5F, 0.0F, 0.0F, 0.0F));

        // Each window has one zero dimension (6x6x0 or 0x6x6), so it is a single quad. Each is
        // tilted 10° about one axis to match the neighbouring rods: Window1_24 and Window4_27 lie
        // across z, and Window2_25 and Window3_26 lie across x.
        root.addOrReplaceChild("Window1_24", CubeListBuilder.create()
                        .texOffs(20, 29).addBox(-0.5F, 0.0F, -0.5F, 6.0F, 6.0F, 0.0F),
                PartPose.offsetAndRotation(-2.0F, 72.6F, 3.5F, 0.1745329F, 0.0F, 0.0F));

        root.addOrReplaceChild("Window2_25", CubeListBuilder.create()
                        .texOffs(20, 23).addBox(-0.5F, 0.0F, -0.5F, 0.0F, 6.0F, 6.0F),
                PartPose.offsetAndRotation(3.5F, 72.6F, -2.0F, 0.0F, 0.0F, -0.1745329F));

        root.addOrReplaceChild("Window3_26", CubeListBuilder.create()
                        .texOffs(20, 23).addBox(-0.5F, 0.0F, -0.5F, 0.0F, 6.0F, 6.0F),
                PartPose.offsetAndRotation(-1.5F, 72.6F, -2.0F, 0.0F, 0.0F, 0.1745329F));

        root.addOrReplaceChild("Window4_27", CubeListBuilder.create()
                        .texOffs(20, 29).addBox(-0.5F, 0.0F, -0.5F, 6.0F, 6.0F, 0.0F),
                PartPose.offsetAndRotation(-2.0F, 72.6F, -1.5F, -0.1745329F, 0.0F, 0.0F));

        root.addOrReplaceChild("Pole6_28", CubeListBuilder.create()
                        .texOffs(0, 47).addBox(-1.0F, 4.0F, -1.0F, 2.0F, 15.0F, 2.0F),
                PartPose.offsetAndRotation(0.5F, 51.8F, 0.5F, 0.0F, 0.0F, 0.0F));

        // Uses a 64x64 texture size, the same as the other lamppost layers.
        return LayerDefinition.create(mesh, 64, 64);
    }

    /**
     * Builds three back plates and three identical caps. Each cap is a 2x1x1 bar with a 1x1x1 cube
     * on either side, one unit lower; the bars sit at y 27..28, 30..31 and 33..34. All cap parts
     * are pivoted at z -1 with box z -1..0, so they occupy z -2..-1, just outside the plates.
     */
    public static LayerDefinition createLatlTrafficLightLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Back plate extents traced: BackPlate2_0 covers x -2..2, y 24..35, z -1..1; BackPlate_1
        // covers x -2..2, y 25..34, z 1..2; BackPlate3_2 is wider, covering x -3..3, y 25..34, z
        // -1..1.
        root.addOrReplaceChild("BackPlate2_0", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-3.0F, -1.0F, -1.0F, 4.0F, 11.0F, 2.0F),
                PartPose.offsetAndRotation(1.0F, 25.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("BackPlate_1", CubeListBuilder.create()
                        .texOffs(0, 13).addBox(-3.0F, -1.0F, -1.0F, 4.0F, 9.0F, 1.0F),
                PartPose.offsetAndRotation(1.0F, 26.0F, 2.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("BackPlate3_2", CubeListBuilder.create()
                        .texOffs(12, 0).addBox(-3.0F, -1.0F, -1.0F, 6.0F, 9.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 26.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Cap2pt1_3", CubeListBuilder.create()
                        .texOffs(12, 11).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 31.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Cap2pt2_4", CubeListBuilder.create()
                        .texOffs(12, 13).addBox(-1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 30.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Cap2pt3_5", CubeListBuilder.create()
                        .texOffs(12, 13).addBox(-1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(-1.0F, 30.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Cap1pt1_6", CubeListBuilder.create()
                        .texOffs(12, 11).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 28.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Cap1pt2_7", CubeListBuilder.create()
                        .texOffs(12, 13).addBox(-1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 27.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Cap1pt3_8", CubeListBuilder.create()
                        .texOffs(12, 13).addBox(-1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(-1.0F, 27.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Cap3pt2_9", CubeListBuilder.create()
                        .texOffs(12, 13).addBox(-1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 33.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Cap3pt1_10", CubeListBuilder.create()
                        .texOffs(12, 11).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 34.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Cap3pt3_11", CubeListBuilder.create()
                        .texOffs(12, 13).addBox(-1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(-1.0F, 33.0F, -1.0F, 0.0F, 0.0F, 0.0F));

        // The 64x32 texture size is half the height of the lamppost sheets; the three simple pole
        // layers below use the same size.
        return LayerDefinition.create(mesh, 64, 32);
    }

    /**
     * A single 16-long bar: pivot x -7 plus box x -1 gives x -8..8, centred, at y 38..40.
     */
    public static LayerDefinition createLatlPoleHorizontalLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("PoleExtension_0", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-1.0F, 0.0F, -1.0F, 16.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(-7.0F, 38.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.create(mesh, 64, 32);
    }

    /**
     * A single 2x16x2 post spanning y 24..40, centred on x and z.
     */
    public static LayerDefinition createLatlPoleVerticalLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("Shape1_0", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 16.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.create(mesh, 64, 32);
    }

    /**
     * Combines the vertical post with a 23-long bar at y 38..40, the same height as the post's
     * top. Pivot x -23 plus box x -1 gives x -24..-1, so the bar ends at the post's x -1 face.
     * Both parts use texOffs(0,0) and read the same texture area.
     */
    public static LayerDefinition createLatlPoleBentLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("Shape1_0", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 16.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleExtension_1", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-1.0F, 0.0F, -1.0F, 23.0F, 2.0F, 2.0F),
                PartPose.offsetAndRotation(-23.0F, 38.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.create(mesh, 64, 32);
    }

    /**
     * Builds a fixed post and connector plus the moving parts that setRailroadArmOpen poses, all
     * already in the open pose. In its own frame, the bar Pole2_8 runs x -50..-6 and
     * PoleConnector_9 runs x -6..-4, so the bar meets the connector. The two 20-long light strips
     * cover x -50..-30 and -28..-8.
     */
    public static LayerDefinition createLatlRrArmLongLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Connector_0 at y 14..18 and Pole_2 at y 8..24 are unrotated and never posed. In this
        // long layer ConnectorPole_1 is also unrotated, unlike the medium and small layers, which
        // build it at 1.308997.
        root.addOrReplaceChild("Connector_0", CubeListBuilder.create()
                        .texOffs(8, 9).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.offsetAndRotation(2.0F, 14.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("ConnectorPole_1", CubeListBuilder.create()
                        .texOffs(8, 4).addBox(-1.0F, 0.0F, -2.0F, 1.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(2.5F, 16.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Pole_2", CubeListBuilder.create()
                        .texOffs(0, 4).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 16.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 8.0F, -0.2F, 0.0F, 0.0F, 0.0F));

        // Every moving part pivots at x 2, y 16.5. The weights are pivoted at z 2 and -2 with
        // boxes z 0..1 and -1..0, so they end up at z 2..3 and -3..-2, one on each side.
        root.addOrReplaceChild("RightHandWeight_3", CubeListBuilder.create()
                        .texOffs(8, 15).addBox(-2.0F, -1.5F, 0.0F, 6.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 2.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("LeftHandWeight_4", CubeListBuilder.create()
                        .texOffs(8, 15).addBox(-2.0F, -1.5F, -1.0F, 6.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, -2.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("WeightnMachine_5", CubeListBuilder.create()
                        .texOffs(0, 22).addBox(2.0F, -1.966667F, -2.0F, 2.0F, 3.0F, 4.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("PoleLights_6", CubeListBuilder.create()
                        .texOffs(0, 3).addBox(-50.0F, 1.0F, 0.0F, 20.0F, 1.0F, 0.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        // Both handles are built at 0.6457718, the open value. LeftHandle_7's box z 1.9..2.9 and
        // RightHandle_10's box z -2.933333..-1.933333 put them on opposite sides of the centre
        // line.
        root.addOrReplaceChild("LeftHandle_7", CubeListBuilder.create()
                        .texOffs(8, 19).addBox(-6.0F, -1.9F, 1.9F, 5.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 0.6457718F));

        root.addOrReplaceChild("Pole2_8", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-50.0F, 2.0F, -0.5F, 44.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("PoleConnector_9", CubeListBuilder.create()
                        .texOffs(12, 22).addBox(-6.0F, 2.1F, -3.0F, 2.0F, 2.0F, 6.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("RightHandle_10", CubeListBuilder.create()
                        .texOffs(8, 19).addBox(-6.0F, -1.9F, -2.933333F, 5.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 0.6457718F));

        root.addOrReplaceChild("PoleLights2_11", CubeListBuilder.create()
                        .texOffs(18, 4).addBox(-28.0F, 1.0F, 0.0F, 20.0F, 1.0F, 0.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        // The 128x64 size leaves room for the bar's UV strip. A 44x2x1 box needs 2*(44+1) = 90
        // texels of width, more than 64, and the three arm layers share this size.
        return LayerDefinition.create(mesh, 128, 64);
    }

    /**
     * Keeps the long arm's names, pivots and angles, but the bar is 36 long (x -42..-6) and there
     * is one light strip at x -42..-22, with no PoleLights2_11. ConnectorPole_1 is built at
     * 1.308997 and, because setRailroadArmOpen never sets it, keeps that angle in both poses.
     */
    public static LayerDefinition createLatlRrArmMediumLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("Connector_0", CubeListBuilder.create()
                        .texOffs(8, 9).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.offsetAndRotation(2.0F, 14.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("ConnectorPole_1", CubeListBuilder.create()
                        .texOffs(8, 4).addBox(-1.0F, 0.0F, -2.0F, 1.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(2.5F, 16.0F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("Pole_2", CubeListBuilder.create()
                        .texOffs(0, 4).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 16.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 8.0F, -0.2F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("RightHandWeight_3", CubeListBuilder.create()
                        .texOffs(8, 15).addBox(-2.0F, -1.5F, 0.0F, 6.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 2.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("LeftHandWeight_4", CubeListBuilder.create()
                        .texOffs(8, 15).addBox(-2.0F, -1.5F, -1.0F, 6.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, -2.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("WeightnMachine_5", CubeListBuilder.create()
                        .texOffs(0, 22).addBox(2.0F, -1.966667F, -2.0F, 2.0F, 3.0F, 4.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("PoleLights_6", CubeListBuilder.create()
                        .texOffs(0, 3).addBox(-42.0F, 1.0F, 0.0F, 20.0F, 1.0F, 0.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("LeftHandle_7", CubeListBuilder.create()
                        .texOffs(8, 19).addBox(-6.0F, -1.9F, 1.9F, 5.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 0.6457718F));

        root.addOrReplaceChild("Pole2_8", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-42.0F, 2.0F, -0.5F, 36.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("PoleConnector_9", CubeListBuilder.create()
                        .texOffs(12, 22).addBox(-6.0F, 2.1F, -3.0F, 2.0F, 2.0F, 6.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("RightHandle_10", CubeListBuilder.create()
                        .texOffs(8, 19).addBox(-6.0F, -1.9F, -2.933333F, 5.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 0.6457718F));

        return LayerDefinition.create(mesh, 128, 64);
    }

    /**
     * Shortens the bar to 20 (x -26..-6) with its light strip over the same x -26..-6 range. As in
     * the medium layer, PoleLights2_11 is absent and ConnectorPole_1 is built tilted at 1.308997.
     */
    public static LayerDefinition createLatlRrArmSmallLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("Connector_0", CubeListBuilder.create()
                        .texOffs(8, 9).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F),
                PartPose.offsetAndRotation(2.0F, 14.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("ConnectorPole_1", CubeListBuilder.create()
                        .texOffs(8, 4).addBox(-1.0F, 0.0F, -2.0F, 1.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(2.5F, 16.0F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("Pole_2", CubeListBuilder.create()
                        .texOffs(0, 4).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 16.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 8.0F, -0.2F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("RightHandWeight_3", CubeListBuilder.create()
                        .texOffs(8, 15).addBox(-2.0F, -1.5F, 0.0F, 6.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 2.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("LeftHandWeight_4", CubeListBuilder.create()
                        .texOffs(8, 15).addBox(-2.0F, -1.5F, -1.0F, 6.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, -2.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("WeightnMachine_5", CubeListBuilder.create()
                        .texOffs(0, 22).addBox(2.0F, -1.966667F, -2.0F, 2.0F, 3.0F, 4.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("PoleLights_6", CubeListBuilder.create()
                        .texOffs(0, 3).addBox(-26.0F, 1.0F, 0.0F, 20.0F, 1.0F, 0.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("LeftHandle_7", CubeListBuilder.create()
                        .texOffs(8, 19).addBox(-6.0F, -1.9F, 1.9F, 5.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 0.6457718F));

        root.addOrReplaceChild("Pole2_8", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-26.0F, 2.0F, -0.5F, 20.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("PoleConnector_9", CubeListBuilder.create()
                        .texOffs(12, 22).addBox(-6.0F, 2.1F, -3.0F, 2.0F, 2.0F, 6.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 1.308997F));

        root.addOrReplaceChild("RightHandle_10", CubeListBuilder.create()
                        .texOffs(8, 19).addBox(-6.0F, -1.9F, -2.933333F, 5.0F, 2.0F, 1.0F),
                PartPose.offsetAndRotation(2.0F, 16.5F, 0.0F, 0.0F, 0.0F, 0.6457718F));

        // Uses the same 128x64 size as the other arm layers, so all three arm layers share one
        // texture layout.
        return LayerDefinition.create(mesh, 128, 64);
    }

    /**
     * Builds a post, a cross beam with a centre block, four angled braces and four lamp heads. The
     * heads are pivoted at x 6 or -5 and z 2.5 or -2.5, and each is made of a 5x3 plate, a 3x5
     * plate and three small Balk cubes.
     */
    public static LayerDefinition createLatlRrCrossLampsLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Box y -6..10 at pivot 14 puts the post at y 8..24, so the beam and centre block at y
        // 12..13 sit within its height.
        root.addOrReplaceChild("Pole_0", CubeListBuilder.create()
                        .texOffs(6, 0).addBox(-1.0F, -6.0F, -1.0F, 2.0F, 16.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 14.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleConnect_1", CubeListBuilder.create()
                        .texOffs(12, 0).addBox(-4.0F, 0.0F, -0.5F, 8.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleConnectBlock_2", CubeListBuilder.create()
                        .texOffs(14, 2).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // The braces tilt about X by -1.047198 (-60°) on the z 1 side and -2.094395 (-120°) on the
        // z -1 side. Their boxes are shifted -0.9 at pivot x -5 and -1.1 at pivot x 6, giving x
        // -5.9..-4.9 and 4.9..5.9, which is symmetric about x 0 even though the pivots are not.
        root.addOrReplaceChild("PoleConnectV1_3", CubeListBuilder.create()
                        .texOffs(30, 2).addBox(-0.9F, -0.5F, 0.0F, 1.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(-5.0F, 12.5F, 1.0F, -1.047198F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleConnectV2_4", CubeListBuilder.create()
                        .texOffs(30, 2).addBox(-0.9F, -0.5F, 0.0F, 1.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(-5.0F, 12.5F, -1.0F, -2.094395F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleConnectV3_5", CubeListBuilder.create()
                        .texOffs(30, 2).addBox(-1.1F, -0.5F, 0.0F, 1.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(6.0F, 12.5F, 1.0F, -1.047198F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleConnectV4_6", CubeListBuilder.create()
                        .texOffs(30, 2).addBox(-1.1F, -0.5F, 0.0F, 1.0F, 1.0F, 4.0F),
                PartPose.offsetAndRotation(6.0F, 12.5F, -1.0F, -2.094395F, 0.0F, 0.0F));

        root.addOrReplaceChild("Lamp1P1_7", CubeListBuilder.create()
                        .texOffs(26, 7).addBox(-3.0F, -1.5F, 0.0F, 5.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(6.0F, 15.5F, 2.5F, -0.1745329F, 0.0F, 0.0F));

        root.addOrReplaceChild("Lamp1P2_8", CubeListBuilder.create()
                        .texOffs(14, 11).addBox(-2.0F, -2.5F, 0.0F, 3.0F, 5.0F, 1.0F),
                PartPose.offsetAndRotation(6.0F, 15.5F, 2.5F, -0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Lamp2P1_9", CubeListBuilder.create()
                        .texOffs(14, 7).addBox(-3.0F, -1.5F, 0.0F, 5.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(-5.0F, 15.5F, 2.5F, -0.1745329F, 0.0F, 0.0F));

        root.addOrReplaceChild("Lamp2P2_10", CubeListBuilder.create()
                        .texOffs(14, 11).addBox(-2.0F, -2.5F, 0.0F, 3.0F, 5.0F, 1.0F),
                PartPose.offsetAndRotation(-5.0F, 15.5F, 2.5F, -0.1745329F, 0.0081449F, 0.0F));

        // The back heads turn their P1 plates 180° about Y. This mirrors box x -2..3 to -3..2 and
        // z 0..1 to -1..0, so they cover the same x range as the front heads' -3..2 plates and
        // line up with the P2 plates, which reach z -1..0 directly with xRot +10°.
        root.addOrReplaceChild("Lamp3P1_11", CubeListBuilder.create()
                        .texOffs(14, 7).addBox(-2.0F, -1.5F, 0.0F, 5.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(6.0F, 15.5F, -2.5F, -0.1745329F, 3.141593F, 0.0F));

        root.addOrReplaceChild("Lamp3P2_12", CubeListBuilder.create()
                        .texOffs(14, 11).addBox(-2.0F, -2.5F, -1.0F, 3.0F, 5.0F, 1.0F),
                PartPose.offsetAndRotation(6.0F, 15.5F, -2.5F, 0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Lamp4P2_13", CubeListBuilder.create()
                        .texOffs(14, 11).addBox(-2.0F, -2.5F, -1.0F, 3.0F, 5.0F, 1.0F),
                PartPose.offsetAndRotation(-5.0F, 15.5F, -2.5F, 0.1745329F, 0.0F, 0.0F));

        root.addOrReplaceChild("Lamp4P1_14", CubeListBuilder.create()
                        .texOffs(14, 7).addBox(-2.0F, -1.5F, 0.0F, 5.0F, 3.0F, 1.0F),
                PartPose.offsetAndRotation(-5.0F, 15.5F, -2.5F, -0.1745329F, 3.141593F, 0.0F));

        // The Balk cubes of each head form a 2x1x1 bar with a 1x1x1 cube on either side one unit
        // lower, the same shape as the traffic light caps. Front heads place them at z 1..2,
        // beyond their plates at z 0..1, and back heads at z -2..-1.
        root.addOrReplaceChild("Balk4_15", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-1.5F, -1.5F, 1.0F, 2.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(6.0F, 15.5F, 2.5F, -0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Balk4b_16", CubeListBuilder.create()
                        .texOffs(0, 2).addBox(-2.0F, -0.5F, 1.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(6.0F, 15.5F, 2.5F, -0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Balk4c_17", CubeListBuilder.create()
                        .texOffs(0, 4).addBox(0.0F, -0.5F, 1.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(6.0F, 15.5F, 2.5F, -0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Balk3_18", CubeListBuilder.create()
                        .texOffs(0, 6).addBox(-1.5F, -1.5F, 1.0F, 2.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(-5.0F, 15.5F, 2.5F, -0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Balk3b_19", CubeListBuilder.create()
                        .texOffs(0, 8).addBox(-2.0F, -0.5F, 1.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(-5.0F, 15.5F, 2.5F, -0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Balk3c_20", CubeListBuilder.create()
                        .texOffs(0, 10).addBox(0.0F, -0.5F, 1.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(-5.0F, 15.5F, 2.5F, -0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Balk2_21", CubeListBuilder.create()
                        .texOffs(0, 12).addBox(-1.5F, -1.5F, -2.0F, 2.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(6.0F, 15.5F, -2.5F, 0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Balk2c_22", CubeListBuilder.create()
                        .texOffs(0, 14).addBox(0.0F, -0.5F, -2.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(6.0F, 15.5F, -2.5F, 0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Balk2b_23", CubeListBuilder.create()
                        .texOffs(0, 16).addBox(-2.0F, -0.5F, -2.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(6.0F, 15.5F, -2.5F, 0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Balk1c_24", CubeListBuilder.create()
                        .texOffs(0, 18).addBox(0.0F, -0.5F, -2.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(-5.0F, 15.5F, -2.5F, 0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Balk1_25", CubeListBuilder.create()
                        .texOffs(0, 20).addBox(-1.5F, -1.5F, -2.0F, 2.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(-5.0F, 15.5F, -2.5F, 0.1745329F, 0.0081449F, 0.0F));

        root.addOrReplaceChild("Balk1b_26", CubeListBuilder.create()
                        .texOffs(0, 22).addBox(-2.0F, -0.5F, -2.0F, 1.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(-5.0F, 15.5F, -2.5F, 0.1745329F, 0.0081449F, 0.0F));

        // The hooks lie at y 12..13 on each end of the beam, which spans x -4..4. Each has a 1x1x3
        // piece at x 3..4 or -4..-3 and two 2x1x1 prongs reaching out to x 6 or -6, at z
        // -1.5..-0.5 and 0.5..1.5.
        root.addOrReplaceChild("PoleConnectHook21_27", CubeListBuilder.create()
                        .texOffs(22, 11).addBox(3.0F, 0.0F, -1.5F, 1.0F, 1.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleConnectHook22_28", CubeListBuilder.create()
                        .texOffs(22, 15).addBox(4.0F, 0.0F, -1.5F, 2.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleConnectHook23_29", CubeListBuilder.create()
                        .texOffs(22, 15).addBox(4.0F, 0.0F, 0.5F, 2.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleConnectHook11_30", CubeListBuilder.create()
                        .texOffs(22, 11).addBox(-4.0F, 0.0F, -1.5F, 1.0F, 1.0F, 3.0F),
                PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleConnectHook12_31", CubeListBuilder.create()
                        .texOffs(22, 15).addBox(-6.0F, 0.0F, -1.5F, 2.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("PoleConnectHook13_32", CubeListBuilder.create()
                        .texOffs(22, 15).addBox(-6.0F, 0.0F, 0.5F, 2.0F, 1.0F, 1.0F),
                PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Uses a 64x64 texture size.
        return LayerDefinition.create(mesh, 64, 64);
    }

    /**
     * The returned layer's root has no children, so a model baked from it draws no geometry of its
     * own. Its 128x64 size matches the sign-with-pole layer.
     */
    public static LayerDefinition createLatlRrCrossSignLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot();
        return LayerDefinition.create(mesh, 128, 64);
    }

    /**
     * The box origin is 0,0,0 with a pivot of (-2, -8, -2), which puts the 4x32x4 post at x and z
     * -2..2, centred, and y -8..24.
     */
    public static LayerDefinition createLatlRrCrossSignWithPoleLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("Pole_0", CubeListBuilder.create()
                        .texOffs(2, 17).addBox(0.0F, 0.0F, 0.0F, 4.0F, 32.0F, 4.0F),
                PartPose.offsetAndRotation(-2.0F, -8.0F, -2.0F, 0.0F, 0.0F, 0.0F));

        return LayerDefinition.create(mesh, 128, 64);
    }

    /**
     * Two crossed plates, 10x8 and 8x10, at y 23..24 give a stepped outline. Above them are a 7x7
     * block at 19..23 and a 5x5 block at 14..19. Foot5_4's box runs y -6..0 from pivot 14, so this
     * 2x2 peg extends to y 8..14.
     */
    public static LayerDefinition createLatlRrPoleStubLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("Foot1_0", CubeListBuilder.create()
                        .texOffs(26, 1).addBox(-5.0F, 0.0F, -4.0F, 10.0F, 1.0F, 8.0F),
                PartPose.offsetAndRotation(0.0F, 23.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Foot2_1", CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-4.0F, 0.0F, -5.0F, 8.0F, 1.0F, 10.0F),
                PartPose.offsetAndRotation(0.0F, 23.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Foot3_2", CubeListBuilder.create()
                        .texOffs(0, 21).addBox(-3.5F, 0.0F, -3.5F, 7.0F, 4.0F, 7.0F),
                PartPose.offsetAndRotation(0.0F, 19.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Foot4_3", CubeListBuilder.create()
                        .texOffs(0, 11).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 5.0F, 5.0F),
                PartPose.offsetAndRotation(0.0F, 14.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        root.addOrReplaceChild("Foot5_4", CubeListBuilder.create()
                        .texOffs(20, 11).addBox(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F),
                PartPose.offsetAndRotation(0.0F, 14.0F, 0.0F, 0.0F, 0.0F, 0.0F));

        // Uses a 64x64 texture size, the same as the crossing lamp layer.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
