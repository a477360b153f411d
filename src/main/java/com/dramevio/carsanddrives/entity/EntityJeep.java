/*
 * Defines a rideable jeep mob that a player mounts by interacting with it and then steers with the
 * movement keys. While a living entity sits in the first seat, travel replaces the inherited
 * movement with its own steering, gravity and friction, and positionRider keeps the rider just
 * below the jeep's origin. A string variant is synced to clients and saved with the entity,
 * defaulting to "jeep". The jeep ignores fall, fire, cactus and stalagmite damage, takes no damage
 * at all while ridden, and drops one or two wheels on death.
 */
package com.dramevio.carsanddrives.entity;

import com.dramevio.carsanddrives.Config;
import com.dramevio.carsanddrives.init.ModItems;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class EntityJeep extends Animal {
    /**
     * Synced variant name. It gets its default in defineSynchedData and is stored under the
     * "JeepVariant" save key.
     */
    private static final EntityDataAccessor<String> JEEP_VARIANT =
            SynchedEntityData.defineId(EntityJeep.class, EntityDataSerializers.STRING);

    public EntityJeep(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean hitByPlayer) {
        super.dropCustomDeathLoot(serverLevel, source, hitByPlayer);
        // nextInt(2) yields 0 or 1, so each death drops one or two wheels on top of the normal
        // loot.
        final int amount = random.nextInt(2) + 1;
        spawnAtLocation(serverLevel, new ItemStack(ModItems.WHEEL.get(), amount));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(JEEP_VARIANT, "jeep");
    }

    public String getJeepVariant() {
        return this.entityData.get(JEEP_VARIANT);
    }

    public void setJeepVariant(String variant) {
        this.entityData.set(JEEP_VARIANT, variant);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putString("JeepVariant", getJeepVariant());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A save without the key falls back to "jeep", matching the synced default.
        setJeepVariant(input.getStringOr("JeepVariant", "jeep"));
    }

    /**
     * The base speed of 0.25 is what travel compares against Config.maxCarSpeed when driven.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Returning false rejects the hit entirely, so these sources never reduce health.
        if (source.is(DamageTypeTags.IS_FALL)
                || source.is(DamageTypes.CACTUS)
                || source.is(DamageTypes.STALAGMITE)
                || source.is(DamageTypeTags.IS_FIRE)) {
            return false;
        }
        // While ridden, every damage source is rejected; an unridden jeep takes normal damage
        // except for the kinds above.
        if (this.getControllingPassenger() != null) {
            return false;
        }

        return super.hurtServer(level, source, amount);
    }

    @Override
    protected float getWaterSlowDown() {
        // This is used by the inherited movement when no one drives; the ridden water branch in
        // travel damps motion by 0.9 itself.
        return 0.98F;
    }

    @Override
    public boolean isAffectedByPotions() {
        return false;
    }

    @Override
    public boolean isSensitiveToWater() {
        return false;
    }

    @Override
    public boolean displayFireAnimation() {
        return false;
    }

    @Override
    public float getBlockSpeedFactor() {
        // A factor of 1 means blocks that slow mobs, such as soul sand, do not slow the jeep.
        return 1.0F;
    }

    @Override
    public void travel(Vec3 travelVector) {
        if (this.isAlive() && this.getControllingPassenger() != null) {
            LivingEntity passenger = this.getControllingPassenger();

            // The jeep takes the rider's yaw and half their pitch. Setting yRotO, body and head to
            // the same yaw leaves no in-between turn to interpolate.
            this.setYRot(passenger.getYRot());
            yRotO = this.getYRot();
            this.setXRot(passenger.getXRot() * 0.5F);
            this.setRot(this.getYRot(), this.getXRot());
            yBodyRot = this.getYRot();
            yHeadRot = yBodyRot;

            // Strafing is halved and reverse is quartered: a full back input of zza = -1 becomes
            // -0.25, while forward input passes unchanged.
            float xControl = passenger.xxa * 0.5F;
            float zControl = passenger.zza;
            if (zControl <= 0.0F) {
                zControl *= 0.25F;
            }

            // Speed is the smaller of the attribute and the config cap; with a cap of, say, 0.2,
            // the jeep's 0.25 becomes 0.2.
            setSpeed((float) Math.min(this.getAttributeValue(Attributes.MOVEMENT_SPEED), Config.maxCarSpeed));
            if (this.isInWater()) {
                // In water the raw travel vector is applied, not the rider's scaled input, and
                // motion keeps 90% per tick.
                this.moveRelative(this.getSpeed(), travelVector);
                this.move(MoverType.SELF, this.getDeltaMovement());
                this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
            } else {
                // Horizontal motion keeps 60% each tick, so the jeep stops quickly once input
                // ends; vertical motion is not damped.
                float friction = 0.6F;

                this.moveRelative(this.getSpeed(), new Vec3(xControl, travelVector.y, zControl));

                Vec3 currentMotion = this.getDeltaMovement();
                // Gravity of 0.08 per tick is added only while airborne, so a grounded jeep does
                // not sink.
                double gravity = -0.08;
                if (!this.onGround()) {
                    currentMotion = new Vec3(currentMotion.x, currentMotion.y + gravity, currentMotion.z);
                }
                this.setDeltaMovement(currentMotion);

                this.move(MoverType.SELF, this.getDeltaMovement());
                this.calculateEntityAnimation(false);

                Vec3 motion = this.getDeltaMovement();

                // Against a wall the vertical speed is set to 0.1 before friction, lifting the
                // jeep by that much each tick while it pushes into the wall.
                if (this.horizontalCollision) {
                    motion = new Vec3(motion.x, 0.1, motion.z);
                }

                this.setDeltaMovement(motion.multiply(friction, 1.0, friction));
            }
        } else {
            // With no rider, or once dead, the inherited mob movement runs unchanged.
            super.travel(travelVector);
        }
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
        if (this.hasPassenger(passenger)) {
            double offsetY = 0.7;

            double x = this.getX();
            // The seat works out to getY() - 0.1 (0.6 minus 0.7), centred on the jeep with no
            // forward or side offset.
            double y = this.getY() + 0.6 - offsetY;
            double z = this.getZ();

            moveFunction.accept(passenger, x, y, z);
        }
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        // No fall damage is ever taken, whatever the distance.
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        // Fire is put out each tick after the inherited update, so the jeep never keeps burning
        // from one tick to the next.
        if (this.isOnFire()) {
            this.clearFire();
        }
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        // On the server the player tries to mount: CONSUME reports a successful mount and PASS a
        // refused one. The client always answers SUCCESS.
        if (!this.level().isClientSide()) {
            return player.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        return InteractionResult.SUCCESS;
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        // Only the first passenger can drive, and only if it is a living entity; null sends travel
        // back to the inherited movement.
        return this.getFirstPassenger() instanceof LivingEntity passenger ? passenger : null;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }

    /**
     * Returns no offspring; since isFood rejects every item, the jeep cannot be bred.
     */
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob parent) {
        return null;
    }
}
