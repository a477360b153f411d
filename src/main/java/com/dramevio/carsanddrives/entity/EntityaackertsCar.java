/*
 * Defines a rideable car mob built directly on Animal rather than on the other cars. Any living
 * first passenger steers it: travel copies the rider's facing, scales their strafe and forward
 * input and hands it to the inherited movement, with speed capped by Config.maxCarSpeed. It keeps
 * the default damage handling, takes half the usual fall damage, ignores potions, cannot breed and
 * drops one or two wheels on death.
 */
package com.dramevio.carsanddrives.entity;

import com.dramevio.carsanddrives.Config;
import com.dramevio.carsanddrives.init.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class EntityaackertsCar extends Animal {
    public EntityaackertsCar(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /**
     * 22 health and a base speed of 0.35; when driven, the speed is the smaller of 0.35 and the
     * config cap.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 22.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.35D);
    }

    @Override
    public boolean isAffectedByPotions() {
        return false;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!this.level().isClientSide()) {
            // On the server the player tries to mount: CONSUME means the mount succeeded and PASS
            // that it was refused. The client always answers SUCCESS.
            return player.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void travel(Vec3 travelVector) {
        // Any living rider can drive here, unlike the player-only check in EntityMinecedes; the
        // early return skips the fallback call.
        if (this.isAlive()) {
            LivingEntity passenger = this.getControllingPassenger();
            if (passenger != null) {
                this.setYRot(passenger.getYRot());
                yRotO = this.getYRot();
                this.setXRot(passenger.getXRot() * 0.5F);
                this.setRot(this.getYRot(), this.getXRot());
                yBodyRot = this.getYRot();
                yHeadRot = yBodyRot;

                // Strafe is halved and reverse quartered: zza = -1 becomes -0.25, while a forward
                // input of 1 stays 1.
                float xControl = passenger.xxa * 0.5F;
                float zControl = passenger.zza;
                if (zControl <= 0.0F) {
                    zControl *= 0.25F;
                }

                this.setSpeed((float)Math.min(this.getAttributeValue(Attributes.MOVEMENT_SPEED), Config.maxCarSpeed));
                super.travel(new Vec3(xControl, travelVector.y, zControl));
                return;
            }
        }
        super.travel(travelVector);
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
        if (this.hasPassenger(passenger)) {
            double offsetY = 0.8;
            double offsetZ = 0.3;
            // The yaw is in radians; the offset puts the rider 0.3 behind the centre along the
            // facing and at getY() - 0.2. At yaw 0 that is z - 0.3.
            float angle = this.getYRot() * ((float)Math.PI / 180F);
            double offsetX = Math.sin(angle) * offsetZ;
            double offsetZRotated = -Math.cos(angle) * offsetZ;

            double x = this.getX() + offsetX;
            double y = this.getY() + 0.6 - offsetY;
            double z = this.getZ() + offsetZRotated;

            moveFunction.accept(passenger, x, y, z);
        }
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        return this.getFirstPassenger() instanceof LivingEntity passenger ? passenger : null;
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        // Fall distance is halved before the normal calculation, so a 10-block drop is treated as
        // 5.
        return super.causeFallDamage(fallDistance * 0.5, multiplier, source);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean hitByPlayer) {
        super.dropCustomDeathLoot(serverLevel, source, hitByPlayer);
        final int amount = random.nextInt(2) + 1;
        // nextInt(2) is 0 or 1, giving one or two wheels per death on top of the normal loot.
        spawnAtLocation(serverLevel, new ItemStack(ModItems.WHEEL.get(), amount));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob parent) {
        return null;
    }
}
