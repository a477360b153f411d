// Stand-in for Minecraft: a model is a baked part tree posed from a render state.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public abstract class Model<S> {
    protected final ModelPart root;
    private final List<ModelPart> allParts;

    protected Model(ModelPart root) {
        this.root = root;
        this.allParts = root.getAllParts();
    }

    public final ModelPart root() {
        return root;
    }

    /** Starts from the baked pose every time; subclasses pose their parts after this. */
    public void setupAnim(S state) {
        resetPose();
    }

    public final void resetPose() {
        for (ModelPart part : allParts) {
            part.resetPose();
        }
    }
}
