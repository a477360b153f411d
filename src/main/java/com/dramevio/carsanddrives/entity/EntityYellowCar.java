/*
 * Defines a car built on EntityMinecedes with its own stats, a dimmer headlight and a shorter fire
 * fuse that restarts whenever the car stops burning.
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

public class EntityYellowCar extends EntityMinecedes {
    private int explosionFuse = 15;

    public EntityYellowCar(EntityType<? extends Animal> type, Level level) {
        super(type, level);
        // Recomputes the bounding box from this entity's dimensions right after construction.
        this.refreshDimensions();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D);
    }

    @Override
    protected int getHeadlightLevel() {
        // Light level 11 instead of the parent's maximum of 15; updateHeadlightBlock reads this
        // when building the light state.
        return 11;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean hitByPlayer) {
        super.dropCustomDeathLoot(serverLevel, source, hitByPlayer);
        final int amount = random.nextInt(2) + 1;
        // The parent already drops one or two wheels, so this extra roll makes two to four wheels
        // per death.
        spawnAtLocation(serverLevel, new ItemStack(ModItems.WHEEL.get(), amount));
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
        if (this.hasPassenger(passenger)) {
            double offsetY = 0.8;
            double offsetZ = 0.3;
            float angle = this.getYRot() * ((float)Math.PI / 180F);
            double offsetX = Math.sin(angle) * offsetZ;
            double offsetZRotated = -Math.cos(angle) * offsetZ;
            moveFunction.accept(passenger, this.getX() + offsetX, this.getY() + 0.6 - offsetY, this.getZ() + offsetZRotated);
        }
    }

    @Override
    public void tick() {
        super.tick();
        // The parent's tick runs first with its own 30-tick fuse. From fresh counters, this
        // 15-tick fuse reaches zero first, after 15 burning ticks.
        if (!this.level().isClientSide() && this.isOnFire()) {
            explosionFuse--;
            if (explosionFuse <= 0) {
                // A radius 1.5 explosion that also starts fires (the true argument); discard then
                // removes the car and its light.
                this.level().explode(this, this.getX(), this.getY(), this.getZ(), 1.5F, true, Level.ExplosionInteraction.MOB);
                this.discard();
            }
        } else {
            // Reached on the client and on any server tick without fire, so the next fire starts
            // the full 15-tick count again.
            explosionFuse = 15;
        }
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }
}
