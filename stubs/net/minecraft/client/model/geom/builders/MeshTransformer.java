// Stand-in for Minecraft: a change applied to a whole mesh before it is baked.
package net.minecraft.client.model.geom.builders;

@FunctionalInterface
public interface MeshTransformer {
    MeshDefinition apply(MeshDefinition mesh);
}
