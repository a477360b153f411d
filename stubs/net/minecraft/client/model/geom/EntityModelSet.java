// Stand-in for Minecraft: the registered layer definitions, baked into fresh part trees on request.
package net.minecraft.client.model.geom;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    public static final EntityModelSet EMPTY = new EntityModelSet(Map.of());
    private final Map<ModelLayerLocation, LayerDefinition> roots;

    public EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
        this.roots = roots;
    }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = roots.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.bakeRoot();
    }

    /** Stand-in: the registered layer locations (for the start printout and tests). */
    public Set<ModelLayerLocation> layerLocations() {
        return Collections.unmodifiableSet(roots.keySet());
    }
}
