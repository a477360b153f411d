// Stand-in for Minecraft: collects the boxes of one part (texture offset and mirror apply to later boxes).
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;
    private boolean mirror;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int x, int y) {
        this.xTexOffs = x;
        this.yTexOffs = y;
        return this;
    }

    public CubeListBuilder mirror() {
        return mirror(true);
    }

    public CubeListBuilder mirror(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder addBox(float originX, float originY, float originZ, float dimX, float dimY, float dimZ) {
        return addBox(originX, originY, originZ, dimX, dimY, dimZ, CubeDeformation.NONE);
    }

    public CubeListBuilder addBox(float originX, float originY, float originZ, float dimX, float dimY, float dimZ,
                                  CubeDeformation deformation) {
        cubes.add(new CubeDefinition(xTexOffs, yTexOffs, originX, originY, originZ, dimX, dimY, dimZ, deformation, mirror));
        return this;
    }

    public List<CubeDefinition> getCubes() {
        // A live read-only view of this builder's list, so boxes added to the same builder later
        // also show up in any PartDefinition already made from it; Minecraft returns an immutable
        // copy instead.
        return Collections.unmodifiableList(cubes);
    }
}
