// Stand-in for Minecraft: the base of everything that moves in a level: position, rotation, motion,
// fire, riding, synced data and saving.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Entity implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    protected static final int FLAG_ONFIRE = 0;
    private static final int FLAG_SHIFT_KEY_DOWN = 1;
    private static final int FLAG_SPRINTING = 3;
    protected static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Integer> DATA_AIR_SUPPLY_ID = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_SILENT = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Stand-in: the bottom of every level; below this minus 64 an entity has fallen out of the world.
     */
    private static final int LEVEL_MIN_Y = -64;

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    public double xo;
    public double yo;
    public double zo;
    private float yRot;
    private float xRot;
    public float yRotO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float bbHeight;
    private boolean onGround;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public boolean noPhysics;
    public double fallDistance;
    public int invulnerableTime;
    private int remainingFireTicks;
    private boolean invulnerable;
    @Nullable
    private Entity vehicle;
    private List<Entity> passengers = List.of();
    protected int boardingCooldown;
    @Nullable
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = new UUID(random.nextLong(), random.nextLong());
        this.bbHeight = type.getHeight();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        builder.define(DATA_SHARED_FLAGS_ID, (byte) 0);
        builder.define(DATA_AIR_SUPPLY_ID, 300);
        builder.define(DATA_SILENT, false);
        builder.define(DATA_NO_GRAVITY, false);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
        this.setPos(0.0, 0.0, 0.0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(ValueInput input);

    protected abstract void addAdditionalSaveData(ValueOutput output);

    public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public DamageSources damageSources() {
        return level().damageSources();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + BuiltInRegistries.ENTITY_TYPE.getKey(type) + ", id=" + id
                + ", x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "]";
    }

    // ---- ticking ----

    public void tick() {
        baseTick();
    }

    /**
     * Stand-in: also does the level's per-tick bookkeeping (old position, tickCount), since the
     * stand-in level only calls tick().
     */
    public void baseTick() {
        setOldPosAndRot();
        tickCount++;
        if (boardingCooldown > 0) {
            boardingCooldown--;
        }
        if (level() instanceof ServerLevel serverLevel) {
            // Water never puts out the fire here, unlike Minecraft, where an entity in water has
            // its fire cleared.
            if (remainingFireTicks > 0) {
                if (fireImmune()) {
                    clearFire();
                } else {
                    if (remainingFireTicks % 20 == 0 && !isInLava()) {
                        hurtServer(serverLevel, damageSources().onFire(), 1.0F);
                    }
                    setRemainingFireTicks(remainingFireTicks - 1);
                }
            }
            setSharedFlagOnFire(remainingFireTicks > 0);
        }
        if (getY() < LEVEL_MIN_Y - 64) {
            onBelowWorld();
        }
    }

    protected void onBelowWorld() {
        discard();
    }

    /**
     * A passenger's tick: it is ticked and then put in its seat.
     */
    public void rideTick() {
        setDeltaMovement(Vec3.ZERO);
        tick();
        if (isPassenger()) {
            getVehicle().positionRider(this);
        }
    }

    public void setOldPosAndRot() {
        setOldPos();
        yRotO = getYRot();
    }

    public void setOldPos() {
        xo = getX();
        yo = getY();
        zo = getZ();
    }

    // ---- fire ----

    public boolean fireImmune() {
        return type.fireImmune();
    }

    public boolean isOnFire() {
        boolean clientSide = level != null && level.isClientSide();
        return !fireImmune() && (remainingFireTicks > 0 || clientSide && getSharedFlag(FLAG_ONFIRE));
    }

    public boolean displayFireAnimation() {
        return isOnFire();
    }

    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public void igniteForSeconds(float seconds) {
        igniteForTicks((int) Math.floor(seconds * 20.0F));
    }

    public void igniteForTicks(int ticks) {
        if (remainingFireTicks < ticks) {
            setRemainingFireTicks(ticks);
        }
    }

    public void clearFire() {
        setRemainingFireTicks(0);
    }

    public void setSharedFlagOnFire(boolean onFire) {
        setSharedFlag(FLAG_ONFIRE, onFire);
    }

    /** Stand-in: true while the entity's feet are in a water block. */
    public boolean isInWater() {
        return level().getBlockState(blockPosition()).is(Blocks.WATER);
    }

    /**
     * Always false in this stub; Minecraft reports whether the entity touches lava, so the fire
     * damage every 20 ticks is never skipped here.
     */
    public boolean isInLava() {
        return false;
    }

    // ---- shared flags ----

    protected boolean getSharedFlag(int flag) {
        return (entityData.get(DATA_SHARED_FLAGS_ID) & 1 << flag) != 0;
    }

    protected void setSharedFlag(int flag, boolean set) {
        byte flags = entityData.get(DATA_SHARED_FLAGS_ID);
        entityData.set(DATA_SHARED_FLAGS_ID, (byte) (set ? flags | 1 << flag : flags & ~(1 << flag)));
    }

    public boolean isShiftKeyDown() {
        return getSharedFlag(FLAG_SHIFT_KEY_DOWN);
    }

    public void setShiftKeyDown(boolean keyDown) {
        setSharedFlag(FLAG_SHIFT_KEY_DOWN, keyDown);
    }

    public boolean isSprinting() {
        return getSharedFlag(FLAG_SPRINTING);
    }

    public boolean isSilent() {
        return entityData.get(DATA_SILENT);
    }

    public void setSilent(boolean silent) {
        entityData.set(DATA_SILENT, silent);
    }

    public boolean isNoGravity() {
        return entityData.get(DATA_NO_GRAVITY);
    }

    public void setNoGravity(boolean noGravity) {
        entityData.set(DATA_NO_GRAVITY, noGravity);
    }

    public int getAirSupply() {
        return entityData.get(DATA_AIR_SUPPLY_ID);
    }

    public void setAirSupply(int air) {
        entityData.set(DATA_AIR_SUPPLY_ID, air);
    }

    // ---- position and rotation ----

    public final double getX() {
        return position.x;
    }

    public final double getY() {
        return position.y;
    }

    public final double getZ() {
        return position.z;
    }

    public final Vec3 position() {
        return position;
    }

    public BlockPos blockPosition() {
        return blockPosition;
    }

    public void setPos(double x, double y, double z) {
        setPosRaw(x, y, z);
    }

    public final void setPosRaw(double x, double y, double z) {
        if (position.x != x || position.y != y || position.z != z) {
            position = new Vec3(x, y, z);
            blockPosition = BlockPos.containing(x, y, z);
        }
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        setOldPosAndRot();
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        if (Float.isFinite(yRot)) {
            this.yRot = yRot;
        }
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        if (Float.isFinite(xRot)) {
            this.xRot = xRot;
        }
    }

    protected void setRot(float yRot, float xRot) {
        setYRot(yRot % 360.0F);
        setXRot(xRot % 360.0F);
    }

    public Direction getDirection() {
        return Direction.fromYRot(getYRot());
    }

    public void refreshDimensions() {
        this.bbHeight = type.getHeight() * getScale();
    }

    public float getScale() {
        return 1.0F;
    }

    // ---- movement ----

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    protected double getDefaultGravity() {
        return 0.0;
    }

    public final double getGravity() {
        return isNoGravity() ? 0.0 : getDefaultGravity();
    }

    protected void applyGravity() {
        double gravity = getGravity();
        if (gravity != 0.0) {
            setDeltaMovement(getDeltaMovement().add(0.0, -gravity, 0.0));
        }
    }

    /**
     * Fixed at 1 in this stub; Minecraft takes the factor from the block the entity is in or
     * stands on, such as soul sand or honey.
     */
    protected float getBlockSpeedFactor() {
        return 1.0F;
    }

    /**
     * Stand-in collision: a block with a collision shape stops the entity's feet point; moving
     * down lands on top of the first one on the way, moving sideways into one is a horizontal
     * collision.
     */
    public void move(MoverType type, Vec3 movement) {
        if (noPhysics) {
            setPos(getX() + movement.x, getY() + movement.y, getZ() + movement.z);
            horizontalCollision = false;
            verticalCollision = false;
            return;
        }
        double dx = movement.x;
        double dy = movement.y;
        double dz = movement.z;
        double newY = getY() + dy;
        boolean hitBelow = false;
        boolean hitAbove = false;
        if (dy < 0.0) {
            BlockPos from = blockPosition();
            for (int y = from.getY(); !hitBelow && y >= Mth.floor(newY); y--) {
                if (blocksMovement(new BlockPos(from.getX(), y, from.getZ()))) {
                    newY = y + 1.0;
                    hitBelow = true;
                }
            }
        } else if (dy > 0.0) {
            BlockPos above = BlockPos.containing(getX(), newY + bbHeight, getZ());
            if (blocksMovement(above) && !blocksMovement(BlockPos.containing(getX(), getY() + bbHeight, getZ()))) {
                newY = above.getY() - bbHeight;
                hitAbove = true;
            }
        }
        boolean blockedX = dx != 0.0 && blocksMovement(BlockPos.containing(getX() + dx, newY, getZ()));
        if (blockedX) {
            dx = 0.0;
        }
        boolean blockedZ = dz != 0.0 && blocksMovement(BlockPos.containing(getX() + dx, newY, getZ() + dz));
        if (blockedZ) {
            dz = 0.0;
        }
        // No step-up and no block speed factor are applied here; Minecraft lets an entity climb
        // blocks up to its step height and multiplies its horizontal motion by getBlockSpeedFactor
        // after moving.
        setPos(getX() + dx, newY, getZ() + dz);
        horizontalCollision = blockedX || blockedZ;
        verticalCollision = hitBelow || hitAbove;
        setOnGround(hitBelow);
        checkFallDamage(movement.y, hitBelow);
        if (horizontalCollision) {
            Vec3 motion = getDeltaMovement();
            setDeltaMovement(blockedX ? 0.0 : motion.x, motion.y, blockedZ ? 0.0 : motion.z);
        }
        if (verticalCollision) {
            Vec3 motion = getDeltaMovement();
            setDeltaMovement(motion.x, 0.0, motion.z);
        }
    }

    private boolean blocksMovement(BlockPos pos) {
        BlockState state = level().getBlockState(pos);
        return !state.isAir() && !state.getCollisionShape(level(), pos).isEmpty();
    }

    protected void checkFallDamage(double movedY, boolean landed) {
        if (landed) {
            // Fall damage goes straight to causeFallDamage in this stub; Minecraft calls fallOn of
            // the block landed on, which lets blocks such as hay bales reduce it.
            if (fallDistance > 0.0 && level() instanceof ServerLevel) {
                causeFallDamage(fallDistance, 1.0F, damageSources().fall());
            }
            resetFallDistance();
        } else if (movedY < 0.0) {
            // Being in water does not reset the fall distance here, unlike Minecraft.
            fallDistance -= movedY;
        }
    }

    public void resetFallDistance() {
        fallDistance = 0.0;
    }

    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        for (Entity passenger : getPassengers()) {
            passenger.causeFallDamage(fallDistance, multiplier, source);
        }
        return false;
    }

    public void moveRelative(float amount, Vec3 relative) {
        setDeltaMovement(getDeltaMovement().add(getInputVector(relative, amount, getYRot())));
    }

    /**
     * The input turned by the yaw: +z is forward, +x is to the left.
     */
    protected static Vec3 getInputVector(Vec3 relative, float amount, float yRot) {
        double lengthSqr = relative.lengthSqr();
        if (lengthSqr < 1.0E-7) {
            return Vec3.ZERO;
        }
        Vec3 scaled = (lengthSqr > 1.0 ? relative.normalize() : relative).scale(amount);
        double sin = Math.sin(yRot * (Math.PI / 180.0));
        double cos = Math.cos(yRot * (Math.PI / 180.0));
        return new Vec3(scaled.x * cos - scaled.z * sin, scaled.y, scaled.z * cos + scaled.x * sin);
    }

    // ---- damage, death, removal ----

    public boolean hurtOrSimulate(DamageSource source, float amount) {
        return level() instanceof ServerLevel serverLevel ? hurtServer(serverLevel, source, amount) : hurtClient(source);
    }

    public boolean hurtClient(DamageSource source) {
        return false;
    }

    public boolean isInvulnerableToBase(DamageSource source) {
        // Minecraft has one more case: fall damage against an entity type tagged as immune to
        // falls.
        return isRemoved()
                || invulnerable && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY) && !isCreativePlayer(source.getEntity())
                || source.is(DamageTypeTags.IS_FIRE) && fireImmune();
    }

    private static boolean isCreativePlayer(@Nullable Entity entity) {
        return entity instanceof Player player && player.getAbilities().instabuild;
    }

    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return isInvulnerableToBase(source);
    }

    public boolean isAttackable() {
        return true;
    }

    public boolean skipAttackInteraction(Entity attacker) {
        return false;
    }

    public final boolean isRemoved() {
        return removalReason != null;
    }

    public void remove(RemovalReason reason) {
        setRemoved(reason);
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public final void setRemoved(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
        stopRiding();
        for (Entity passenger : getPassengers()) {
            passenger.stopRiding();
        }
    }

    @Nullable
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        return spawnAtLocation(level, stack, 0.0F);
    }

    @Nullable
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
        return spawnAtLocation(level, stack, new Vec3(0.0, yOffset, 0.0));
    }

    @Nullable
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, Vec3 offset) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, getX() + offset.x, getY() + offset.y, getZ() + offset.z, stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }

    // ---- interaction and sound ----

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }


    // ---- riding ----

    public boolean startRiding(Entity vehicle) {
        return startRiding(vehicle, false);
    }

    public boolean startRiding(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle || vehicle == this) {
            return false;
        }
        if (!vehicle.couldAcceptPassenger()) {
            return false;
        }
        for (Entity e = vehicle; e.vehicle != null; e = e.vehicle) {
            if (e.vehicle == this) {
                return false;
            }
        }
        if (!force && (!canRide(vehicle) || !vehicle.canAddPassenger(this))) {
            return false;
        }
        if (isPassenger()) {
            stopRiding();
        }
        this.vehicle = vehicle;
        vehicle.addPassenger(this);
        return true;
    }

    protected boolean canRide(Entity vehicle) {
        return !isShiftKeyDown() && boardingCooldown <= 0;
    }

    protected boolean canAddPassenger(Entity passenger) {
        return passengers.isEmpty();
    }

    protected boolean couldAcceptPassenger() {
        return true;
    }

    protected void addPassenger(Entity passenger) {
        if (passenger.getVehicle() != this) {
            throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        }
        List<Entity> list = new ArrayList<>(passengers);
        // On the server a player goes first, so a player is the one who steers.
        if (!level().isClientSide() && passenger instanceof Player && !(getFirstPassenger() instanceof Player)) {
            list.add(0, passenger);
        } else {
            list.add(passenger);
        }
        passengers = List.copyOf(list);
    }

    protected void removePassenger(Entity passenger) {
        if (passenger.getVehicle() == this) {
            throw new IllegalStateException("Use x.stopRiding(y), not y.removePassenger(x)");
        }
        List<Entity> list = new ArrayList<>(passengers);
        list.remove(passenger);
        passengers = List.copyOf(list);
        passenger.boardingCooldown = 60;
    }

    public void stopRiding() {
        removeVehicle();
    }

    public void removeVehicle() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.removePassenger(this);
        }
    }

    @Nullable
    public Entity getVehicle() {
        return vehicle;
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public List<Entity> getPassengers() {
        return passengers;
    }

    @Nullable
    public Entity getFirstPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean hasPassenger(Entity entity) {
        return passengers.contains(entity);
    }

    @Nullable
    public LivingEntity getControllingPassenger() {
        return null;
    }

    public void positionRider(Entity passenger) {
        positionRider(passenger, Entity::setPos);
    }

    protected void positionRider(Entity passenger, MoveFunction moveFunction) {
        if (hasPassenger(passenger)) {
            // Always seats the passenger at the top centre of the vehicle here; Minecraft uses the
            // vehicle's passenger attachment points and the passenger's own attachment offset.
            moveFunction.accept(passenger, getX(), getY() + bbHeight, getZ());
        }
    }

    // ---- saving ----

    public void saveWithoutId(ValueOutput output) {
        // Pos, Motion and Rotation are child objects here; Minecraft saves them as lists of
        // numbers, and the UUID as one int array named UUID instead of two longs.
        ValueOutput pos = output.child("Pos");
        pos.putDouble("X", getX());
        pos.putDouble("Y", getY());
        pos.putDouble("Z", getZ());
        ValueOutput motion = output.child("Motion");
        motion.putDouble("X", deltaMovement.x);
        motion.putDouble("Y", deltaMovement.y);
        motion.putDouble("Z", deltaMovement.z);
        ValueOutput rotation = output.child("Rotation");
        rotation.putFloat("Yaw", getYRot());
        rotation.putFloat("Pitch", getXRot());
        output.putDouble("fall_distance", fallDistance);
        output.putShort("Fire", (short) remainingFireTicks);
        output.putShort("Air", (short) getAirSupply());
        output.putBoolean("OnGround", onGround());
        output.putBoolean("Invulnerable", invulnerable);
        output.putLong("UUIDMost", uuid.getMostSignificantBits());
        output.putLong("UUIDLeast", uuid.getLeastSignificantBits());
        if (isSilent()) {
            output.putBoolean("Silent", true);
        }
        if (isNoGravity()) {
            output.putBoolean("NoGravity", true);
        }
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        ValueInput pos = input.childOrEmpty("Pos");
        ValueInput motion = input.childOrEmpty("Motion");
        ValueInput rotation = input.childOrEmpty("Rotation");
        // Motion is used as saved; Minecraft zeroes any component whose size exceeds 10.
        setDeltaMovement(motion.getDoubleOr("X", 0.0), motion.getDoubleOr("Y", 0.0), motion.getDoubleOr("Z", 0.0));
        // A non-finite saved position is accepted here; Minecraft throws an exception for it.
        snapTo(pos.getDoubleOr("X", 0.0), pos.getDoubleOr("Y", 0.0), pos.getDoubleOr("Z", 0.0),
                rotation.getFloatOr("Yaw", 0.0F), rotation.getFloatOr("Pitch", 0.0F));
        fallDistance = input.getDoubleOr("fall_distance", 0.0);
        remainingFireTicks = input.getShortOr("Fire", (short) 0);
        setAirSupply(input.getShortOr("Air", (short) 300));
        setOnGround(input.getBooleanOr("OnGround", false));
        invulnerable = input.getBooleanOr("Invulnerable", false);
        input.getLong("UUIDMost").ifPresent(most -> uuid = new UUID(most, input.getLongOr("UUIDLeast", 0L)));
        setSilent(input.getBooleanOr("Silent", false));
        setNoGravity(input.getBooleanOr("NoGravity", false));
        readAdditionalSaveData(input);
    }

    @FunctionalInterface
    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }
}
