package com.dramevio.carsanddrives.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * The 313 car with the base car's attributes, rider protection and fire fuse.
 */
public class Entity313 extends EntityMinecedes {
    public Entity313(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }
}
