/*
 * Defines a slower, weaker car that inherits riding, steering, the fire fuse, the damage rules and
 * headlight handling from EntityMinecedes, changing only its stats, seat code and death drops.
 */
package com.dramevio.carsanddrives.entity;

import com.dramevio.carsanddrives.init.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EntityOldCar extends EntityMinecedes {
    public EntityOldCar(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /**
     * 14 health and a base speed of 0.108; the inherited travel still caps this with
     * Config.maxCarSpeed.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 14.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.108D);
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
        if (this.hasPassenger(passenger)) {
            double offsetY = 0.8;
            double offsetZ = 0.3;
            // Same seat as the parent: 0.3 behind the centre along the car's yaw and 0.2 below its
            // origin.
            float angle = this.getYRot() * ((float)Math.PI / 180F);
            double offsetX = Math.sin(angle) * offsetZ;
            double offsetZRotated = -Math.cos(angle) * offsetZ;
            moveFunction.accept(passenger, this.getX() + offsetX, this.getY() + 0.6 - offsetY, this.getZ() + offsetZRotated);
        }
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean hitByPlayer) {
        // The parent already drops one or two wheels, so this second roll brings each death to two
        // to four wheels in all.
        super.dropCustomDeathLoot(serverLevel, source, hitByPlayer);
        final int amount = random.nextInt(2) + 1;
        spawnAtLocation(serverLevel, new ItemStack(ModItems.WHEEL.get(), amount));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }
}
