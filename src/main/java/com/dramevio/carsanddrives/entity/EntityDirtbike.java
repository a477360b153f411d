/*
 * A rideable dirtbike mob. A player who interacts on the server starts riding it. While someone
 * rides, travel turns the bike to the rider's look and feeds the rider's strafe and forward input
 * into movement, with speed capped by the config's maximum car speed. The server tick spaces
 * engine sounds a second apart, positionRider seats the rider just behind the origin, and death
 * adds motorcycle wheels to the loot. Food, breeding and potion effects are switched off.
 */
package com.dramevio.carsanddrives.entity;

import com.dramevio.carsanddrives.Config;
import com.dramevio.carsanddrives.block.ModSounds;
import com.dramevio.carsanddrives.init.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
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

/**
 * Rideable dirtbike built on Animal. The five colours share this class; the colour comes from
 * the entity type, so it is not saved.
 */
public class EntityDirtbike extends Animal {
    /**
     * Set once in the constructor and never saved, so it has to be supplied every time the entity
     * is created.
     */
    private final String variant;
    /**
     * Ticks ridden, counted on the server to space out the engine sound.
     */
    private int engineSoundTicks;

    public EntityDirtbike(EntityType<? extends Animal> type, Level level, String variant) {
        super(type, level);
        this.variant = variant;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 15 health and a base speed of 0.35, which travel may lower further to
        // Config.maxCarSpeed.
        return Animal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 15.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.35D);
    }

    /**
     * The colour name, such as "blue" or "gold", used for the texture and the picked-up item.
     */
    public String getVariant() {
        return this.variant;
    }

    @Override
    public boolean isAffectedByPotions() {
        return false;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!this.level().isClientSide()) {
            // If the player cannot mount, PASS lets other interactions run instead.
            return player.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void tick() {
        super.tick();
        // While ridden the engine sounds once a second: idle when standing, moving when rolling.
        if (!this.level().isClientSide() && this.getControllingPassenger() != null && this.engineSoundTicks++ % 20 == 0) {
            // The counter only advances on ridden server ticks, because the && chain stops before
            // it otherwise. Its values 0, 20, 40 and so on play a sound on the first ridden tick
            // and on every 20th after that. A squared horizontal speed above 1.0E-4, about 0.01
            // blocks per tick, counts as moving.
            SoundEvent sound = this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-4
                    ? ModSounds.DIRTBIKE_MOVING.get()
                    : ModSounds.DIRTBIKE_IDLE.get();
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), sound, SoundSource.NEUTRAL, 1.0F, 1.0F);
        }
    }

    @Override
    public void travel(Vec3 travelVector) {
        if (this.isAlive()) {
            LivingEntity passenger = this.getControllingPassenger();
            if (passenger != null) {
                // Yaw follows the rider and pitch is halved. yRotO, body yaw and head yaw all take
                // the same value, so the model neither interpolates across the turn nor lags
                // behind it.
                this.setYRot(passenger.getYRot());
                yRotO = this.getYRot();
                this.setXRot(passenger.getXRot() * 0.5F);
                this.setRot(this.getYRot(), this.getXRot());
                yBodyRot = this.getYRot();
                yHeadRot = yBodyRot;

                // Strafe works at half strength and reverse at a quarter.
                float xControl = passenger.xxa * 0.5F;
                float zControl = passenger.zza;
                if (zControl <= 0.0F) {
                    zControl *= 0.25F;
                }

                // The speed is the lower of the attribute and the config cap; for example, 0.35
                // with a cap of 0.2 gives 0.2. The incoming vertical component is passed through
                // unchanged.
                this.setSpeed((float) Math.min(this.getAttributeValue(Attributes.MOVEMENT_SPEED), Config.maxCarSpeed));
                super.travel(new Vec3(xControl, travelVector.y, zControl));
                // Returning here stops the unridden path below from moving the bike a second time
                // in the same tick.
                return;
            }
        }
        // A dead or riderless bike moves like a plain mob with the input it is given.
        super.travel(travelVector);
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
        if (this.hasPassenger(passenger)) {
            // The seat is 0.5 above the origin and 0.25 behind it along the yaw.
            double offsetZ = 0.25;
            // For example, yaw 0 puts the rider at offset (0, 0.5, -0.25), and yaw 90 gives (0.25,
            // 0.5, about 0).
            float angle = this.getYRot() * ((float)Math.PI / 180F);
            double offsetX = Math.sin(angle) * offsetZ;
            double offsetZRotated = -Math.cos(angle) * offsetZ;
            moveFunction.accept(passenger, this.getX() + offsetX, this.getY() + 0.5, this.getZ() + offsetZRotated);
        }
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        // Only a first passenger that is a LivingEntity takes control; anything else yields null,
        // which leaves travel uncontrolled and tick silent.
        return this.getFirstPassenger() instanceof LivingEntity passenger ? passenger : null;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean hitByPlayer) {
        super.dropCustomDeathLoot(serverLevel, source, hitByPlayer);
        // One or two motorcycle wheels.
        final int amount = random.nextInt(2) + 1;
        // The wheels drop in addition to the loot that super already produced.
        spawnAtLocation(serverLevel, new ItemStack(ModItems.MOTO_WHEEL.get(), amount));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No item counts as food, so feeding does nothing.
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob parent) {
        // Null means no offspring is ever made.
        return null;
    }
}
