// Stand-in for Minecraft: the collector that keeps every submission, in order, for tests to read.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class SubmitNodeStorage implements SubmitNodeCollector {
    /** Every submission in the order it was made. */
    public final List<Submission> submissions = new ArrayList<>();

    @Override
    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int lightCoords,
                                int overlayCoords, int tintColor, @Nullable TextureAtlasSprite sprite, int outlineColor,
                                ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay) {
        // Light, overlay, tint, sprite, outline and crumbling are ignored, and setupAnim is never
        // called with the state: the pose matrix and the parts' current poses are copied now.
        // Minecraft keeps the model and state and poses the model from the state when it draws
        // later.
        submissions.add(new ModelSubmission(model, renderType, new Matrix4f(poseStack.last().pose()), snapshot(model.root())));
    }

    @Override
    public void submitModelPart(ModelPart part, PoseStack poseStack, RenderType renderType, int lightCoords, int overlayCoords,
                                @Nullable TextureAtlasSprite sprite, boolean sheeted, boolean hasFoil, int tintColor,
                                ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay, int outlineColor) {
        // Light, overlay, sprite, foil, tint, crumbling and outline are dropped; only the part,
        // render type, a copy of the pose matrix and the part poses as they are now are kept.
        submissions.add(new ModelPartSubmission(part, renderType, new Matrix4f(poseStack.last().pose()), snapshot(part)));
    }

    @Override
    public void submitItem(PoseStack poseStack, ItemDisplayContext displayContext, int lightCoords, int overlayCoords,
                           int outlineColor, ItemStack stack) {
        // The display context, light, overlay and outline are dropped; only the stack and a copy
        // of the pose matrix are recorded.
        submissions.add(new ItemSubmission(stack, new Matrix4f(poseStack.last().pose())));
    }

    public List<ModelSubmission> models() {
        return ofType(ModelSubmission.class);
    }

    public List<ModelPartSubmission> modelParts() {
        return ofType(ModelPartSubmission.class);
    }

    public List<ItemSubmission> items() {
        return ofType(ItemSubmission.class);
    }

    private <T extends Submission> List<T> ofType(Class<T> type) {
        return submissions.stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** The pose of every part below (and including) the given root, keyed by path ("" for the root, "main/wheel"). */
    private static Map<String, PartPose> snapshot(ModelPart root) {
        Map<String, PartPose> poses = new LinkedHashMap<>();
        walk("", root, poses);
        return Collections.unmodifiableMap(poses);
    }

    private static void walk(String path, ModelPart part, Map<String, PartPose> poses) {
        poses.put(path, part.storePose());
        part.getChildren().forEach((name, child) -> walk(path.isEmpty() ? name : path + "/" + name, child, poses));
    }

    public interface Submission {
    }

    /** Parts submitted as a tree keep their poses at submit time. */
    public interface PartTreeSubmission extends Submission {
        RenderType renderType();

        Map<String, PartPose> partPoses();

        default Identifier texture() {
            return renderType().texture();
        }

        /** The pose of a part by full path, or else of the first part with that name. */
        default PartPose partPose(String name) {
            PartPose exact = partPoses().get(name);
            if (exact != null) {
                return exact;
            }
            for (Map.Entry<String, PartPose> entry : partPoses().entrySet()) {
                if (entry.getKey().endsWith("/" + name)) {
                    return entry.getValue();
                }
            }
            throw new IllegalArgumentException("No part " + name);
        }
    }

    public record ModelSubmission(Model<?> model, RenderType renderType, Matrix4f pose,
                                  Map<String, PartPose> partPoses) implements PartTreeSubmission {
    }

    public record ModelPartSubmission(ModelPart part, RenderType renderType, Matrix4f pose,
                                      Map<String, PartPose> partPoses) implements PartTreeSubmission {
    }

    public record ItemSubmission(ItemStack stack, Matrix4f pose) implements Submission {
    }
}
