// Stand-in for Minecraft: the collision context of an entity, or of nobody.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class EntityCollisionContext implements CollisionContext {
    static final CollisionContext EMPTY = new EntityCollisionContext(null);


    protected EntityCollisionContext(@Nullable Entity entity) {
    }
}
