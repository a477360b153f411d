package com.dramevio.carsanddrives.entity;

import net.minecraft.world.entity.animal.Animal;

/**
 * Variant with lower health and speed. It inherits the headlights, the burning fuse and the rider
 * damage rules.
 */
public class EntityOldCar extends EntityMinecedes {
    public EntityOldCar(net.minecraft.world.entity.EntityType<? extends Animal> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        // Attributes are built from Animal's base rather than the parent's, so these values fully
        // replace the parent's 25 health and 0.35 speed.
        return Animal.createMobAttributes()
                .add(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, 14.0D)
                .add(net.minecraft.world.entity.ai.attributes.Attributes.MOVEMENT_SPEED, 0.108D);
    }

    @Override
    protected void positionRider(net.minecraft.world.entity.Entity passenger, net.minecraft.world.entity.Entity.MoveFunction moveFunction) {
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
    protected void dropCustomDeathLoot(net.minecraft.server.level.ServerLevel serverLevel, net.minecraft.world.damagesource.DamageSource source, boolean hitByPlayer) {
        super.dropCustomDeathLoot(serverLevel, source, hitByPlayer);
        // This adds to the parent's wheel drop, so one death yields 2 to 4 wheels in two stacks.
        final int amount = random.nextInt(2) + 1;
        spawnAtLocation(serverLevel, new net.minecraft.world.item.ItemStack(com.dramevio.carsanddrives.init.ModItems.WHEEL.get(), amount));
    }

    @Override
    public boolean isFood(net.minecraft.world.item.ItemStack stack) {
        return false;
    }
}
