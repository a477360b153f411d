package com.dramevio.carsanddrives.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * Plain car with the base car's attributes, rider protection and fire fuse.
 */
public class EntityCar extends EntityMinecedes {
    public EntityCar(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }
}
