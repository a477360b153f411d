// Stand-in for Minecraft: the part tree of a layer, rooted at an empty part.
package net.minecraft.client.model.geom.builders;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root;

    public MeshDefinition() {
        this(new PartDefinition(List.of(), PartPose.ZERO));
    }

    private MeshDefinition(PartDefinition root) {
        this.root = root;
    }

    /** The same parts under a root whose pose the transformer gives. */
    public MeshDefinition transformed(UnaryOperator<PartPose> transformer) {
        return new MeshDefinition(root.transformed(transformer));
    }

    public PartDefinition getRoot() {
        return root;
    }
}
