/*
 * Defines a rideable car mob that its rider steers through the inherited movement code, with
 * headlights made from a real light block kept one block above it. The synced HEADLIGHTS_ON flag
 * is saved with the entity. On each server tick updateHeadlightBlock places, moves or removes the
 * light to follow the car, and remove deletes the last one when the entity leaves the world.
 * Burning counts down a fuse that ends in an explosion, and all damage except fire is ignored
 * while someone rides. Subclasses reuse this and change stats, seat position, light level or fire
 * timing.
 */
package com.dramevio.carsanddrives.entity;

import com.dramevio.carsanddrives.Config;
import com.dramevio.carsanddrives.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class EntityMinecedes extends Animal {
    /**
     * Synced so that clients see the same headlight state the server uses to place light blocks.
     */
    private static final EntityDataAccessor<Boolean> HEADLIGHTS_ON =
            SynchedEntityData.defineId(EntityMinecedes.class, EntityDataSerializers.BOOLEAN);
    /**
     * Ticks of burning left before the car explodes. It counts down on both sides and is neither
     * restored nor saved, so separate fires add up.
     */
    private int fuse = 30;
    /**
     * Position of the light block this car last placed, or null when there is none. It is not
     * saved, so after a reload the next tick places a fresh light.
     */
    private BlockPos headlightPos;
    public EntityMinecedes(EntityType<? extends Animal> type, Level level) {
        super(type, level);

    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 25D)
                .add(Attributes.MOVEMENT_SPEED, 0.35D);
    }



    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(HEADLIGHTS_ON, false);
    }

    @Override
    public boolean isAffectedByPotions() {
        return false;
    }

    public boolean supportsHeadlights() {
        // Only the two registered types named here can use headlights; any other entity type built
        // on this class toggles nothing.
        return this.getType() == ModEntities.MINECEDES.get() || this.getType() == ModEntities.YELLOW_CAR.get();
    }

    public boolean areHeadlightsOn() {
        return this.entityData.get(HEADLIGHTS_ON);
    }

    public void toggleHeadlights() {
        if (supportsHeadlights()) {
            this.entityData.set(HEADLIGHTS_ON, !areHeadlightsOn());
        }
    }

    protected int getHeadlightLevel() {
        // Full brightness for the light block; EntityYellowCar lowers it.
        return LightBlock.MAX_LEVEL;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // While ridden, only fire-tagged damage reaches health; when unridden, every source goes
        // through to the inherited handling.
        if (this.getControllingPassenger() != null && !source.is(DamageTypeTags.IS_FIRE)) {
            return false;
        }
        return super.hurtServer(level, source, amount);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean hitByPlayer) {
        super.dropCustomDeathLoot(serverLevel, source, hitByPlayer);
        // nextInt(2) is 0 or 1, so one or two wheels drop per death.
        final int amount = random.nextInt(2) + 1;
        spawnAtLocation(serverLevel, new ItemStack(ModItems.WHEEL.get(), amount));
    }


    @Override
    public void tick() {
        super.tick();
        // Light blocks are placed and removed only on the server; clients see them through the
        // block updates.
        if (!this.level().isClientSide()) {
            updateHeadlightBlock();
        }
        if (this.isOnFire()) {
            // The fuse drops on both sides, but only the server explodes and discards the car,
            // after 30 burning ticks from a fresh counter.
            fuse--;
            if (fuse <= 0 && !this.level().isClientSide()) {
                // A radius 2.5 explosion with this car as its source. discard then removes the
                // car, which runs remove and clears its light.
                this.level().explode(this, this.getX(), this.getY(), this.getZ(), 2.5F, Level.ExplosionInteraction.MOB);
                this.discard();
            }
        }
    }

    // Keeps a light block one block above the car while the headlights are on
    private void updateHeadlightBlock() {
        BlockPos nextPos = BlockPos.containing(this.getX(), this.getY() + 1.0, this.getZ());
        // An old light is removed when the lights are off or the car has moved into another block.
        // If the car stays in the same block, the existing light is kept.
        if (this.headlightPos != null && (!areHeadlightsOn() || !this.headlightPos.equals(nextPos))) {
            removeHeadlightBlock(this.headlightPos);
            this.headlightPos = null;
        }
        if (!areHeadlightsOn() || !supportsHeadlights()) {
            return;
        }
        BlockState current = this.level().getBlockState(nextPos);
        // A non-air block that is not a light is never replaced, so no light is placed there this
        // tick.
        if (!current.isAir() && !current.is(Blocks.LIGHT)) {
            return;
        }
        BlockState light = Blocks.LIGHT.defaultBlockState()
                .setValue(LightBlock.LEVEL, getHeadlightLevel());
        // The write is skipped when the same light is already there, avoiding a block update every
        // tick. UPDATE_ALL updates neighbours and sends the change to clients.
        if (!current.equals(light)) {
            this.level().setBlock(nextPos, light, Block.UPDATE_ALL);
        }
        // Recorded only after the light is in place at nextPos, so later removal targets that
        // block.
        this.headlightPos = nextPos.immutable();
    }

    private void removeHeadlightBlock(BlockPos pos) {
        // Only a light block is removed; if something else now fills the spot, it is left alone.
        if (this.level().getBlockState(pos).is(Blocks.LIGHT)) {
            this.level().removeBlock(pos, false);
        }
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        // Cleanup runs for every removal reason, including chunk unload, so no light is left
        // behind without its car.
        if (!this.level().isClientSide() && this.headlightPos != null) {
            removeHeadlightBlock(this.headlightPos);
        }
        super.remove(reason);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("HeadlightsOn", areHeadlightsOn());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key reads as off. The light block itself returns on the next server tick, not
        // from the save.
        this.entityData.set(HEADLIGHTS_ON, input.getBooleanOr("HeadlightsOn", false));
    }

    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (!this.level().isClientSide()) {
            return player.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS;
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void travel(Vec3 travelVector) {
        // Only a player passenger drives; any other living rider leaves the car on the inherited
        // movement.
        if (this.isAlive() && this.getControllingPassenger() instanceof Player passenger) {
            this.setYRot(passenger.getYRot());
            yRotO = this.getYRot();
            this.setXRot(passenger.getXRot() * 0.5F);
            this.setRot(this.getYRot(), this.getXRot());
            yBodyRot = this.getYRot();
            yHeadRot = yBodyRot;

            // Strafe input is halved and reverse quartered, so zza = -1 becomes -0.25.
            float xControl = passenger.xxa * 0.5F;
            float zControl = passenger.zza;
            if (zControl <= 0.0F) {
                zControl *= 0.25F;
            }

            // After the speed is capped, the inherited travel applies the scaled input with its
            // own gravity, friction and water handling.
            this.setSpeed((float) Math.min(this.getAttributeValue(Attributes.MOVEMENT_SPEED), Config.maxCarSpeed));
            super.travel(new Vec3(xControl, travelVector.y, zControl));
        } else {
            super.travel(travelVector);
        }
    }

    @Override
    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
        if (this.hasPassenger(passenger)) {
            double offsetY = 0.8;
            double offsetZ = 0.3;
            // The yaw is in radians, and the (sin, -cos) × 0.3 offset places the rider 0.3 behind
            // the centre. At yaw 0 the car faces +z and the rider sits at z - 0.3; y is getY() -
            // 0.2.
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
    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob parent) {
        return null;
    }
}
