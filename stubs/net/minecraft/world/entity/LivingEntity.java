// Stand-in for Minecraft: an entity with health, attributes, held items, walking and dying.
package net.minecraft.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
    /**
     * Block friction of the ground (stand-in: every block has the default friction).
     */
    private static final float BLOCK_FRICTION = 0.6F;

    private final AttributeMap attributes;
    public float xxa;
    public float yya;
    public float zza;
    public float yBodyRot;
    public float yHeadRot;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public int hurtTime;
    public int hurtDuration;
    public int deathTime;
    protected float lastHurt;
    protected boolean dead;
    private float speed;
    protected int lastHurtByPlayerMemoryTime;
    private ItemStack mainHandItem = ItemStack.EMPTY;
    private ItemStack offhandItem = ItemStack.EMPTY;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // A type without default attributes fails here, as in the game.
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.setHealth(this.getMaxHealth());
        this.setYRot(this.random.nextFloat() * 360.0F);
        this.yHeadRot = this.getYRot();
        this.yBodyRot = this.getYRot();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS)
                .add(Attributes.MAX_ABSORPTION)
                .add(Attributes.STEP_HEIGHT)
                .add(Attributes.SCALE)
                .add(Attributes.GRAVITY)
                .add(Attributes.SAFE_FALL_DISTANCE)
                .add(Attributes.FALL_DAMAGE_MULTIPLIER)
                .add(Attributes.JUMP_STRENGTH);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_HEALTH_ID, 1.0F);
    }

    // ---- attributes and health ----

    public double getAttributeValue(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return entityData.get(DATA_HEALTH_ID);
    }

    public void setHealth(float health) {
        entityData.set(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, getMaxHealth())));
    }

    public final float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0.0F;
    }

    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    public boolean isBaby() {
        return false;
    }

    public boolean isAffectedByPotions() {
        return true;
    }

    public boolean isSensitiveToWater() {
        return false;
    }

    protected float getWaterSlowDown() {
        return 0.8F;
    }

    public boolean hasInfiniteMaterials() {
        return false;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    protected double getDefaultGravity() {
        return getAttributeValue(Attributes.GRAVITY);
    }

    protected double getEffectiveGravity() {
        return getGravity();
    }

    // ---- held items ----

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHandItem : offhandItem;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHandItem = stack;
        } else {
            offhandItem = stack;
        }
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    public ItemStack getWeaponItem() {
        return getMainHandItem();
    }

    // ---- ticking and movement ----

    @Override
    public void tick() {
        super.tick();
        if (!isRemoved()) {
            aiStep();
        }
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (invulnerableTime > 0 && !(this instanceof ServerPlayer)) {
            invulnerableTime--;
        }
        if (isDeadOrDying()) {
            tickDeath();
        }
        if (lastHurtByPlayerMemoryTime > 0) {
            lastHurtByPlayerMemoryTime--;
        }
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !level().isClientSide() && !isRemoved()) {
            remove(RemovalReason.KILLED);
        }
    }

    @Override
    public void rideTick() {
        super.rideTick();
        resetFallDistance();
    }

    /**
     * Unlike the game, this step has no jumping and no pushing of nearby entities; it only clears
     * tiny motion, runs the server AI hook and travels.
     */
    public void aiStep() {
        Vec3 motion = getDeltaMovement();
        double dx = Math.abs(motion.x) < 0.003 ? 0.0 : motion.x;
        double dy = Math.abs(motion.y) < 0.003 ? 0.0 : motion.y;
        double dz = Math.abs(motion.z) < 0.003 ? 0.0 : motion.z;
        setDeltaMovement(dx, dy, dz);
        if (isDeadOrDying()) {
            xxa = 0.0F;
            zza = 0.0F;
        } else if (!level().isClientSide()) {
            serverAiStep();
        }
        travel(new Vec3(xxa, yya, zza));
    }

    protected void serverAiStep() {
    }

    /**
     * Walks by the input at getSpeed(), with gravity and ground friction.
     */
    public void travel(Vec3 travelVector) {
        // The game's travel also branches for water, lava and fall-flying, but this stub always
        // moves as if on land or in air.
        float friction = onGround() ? BLOCK_FRICTION : 1.0F;
        float inertia = friction * 0.91F;
        Vec3 motion = handleRelativeFrictionAndCalculateMovement(travelVector, friction);
        double dy = motion.y - getEffectiveGravity();
        setDeltaMovement(motion.x * inertia, dy * 0.98F, motion.z * inertia);
        calculateEntityAnimation(false);
    }

    public Vec3 handleRelativeFrictionAndCalculateMovement(Vec3 travelVector, float friction) {
        moveRelative(getFrictionInfluencedSpeed(friction), travelVector);
        move(MoverType.SELF, getDeltaMovement());
        return getDeltaMovement();
    }

    private float getFrictionInfluencedSpeed(float friction) {
        return onGround() ? getSpeed() * (0.21600002F / (friction * friction * friction)) : getFlyingSpeed();
    }

    protected float getFlyingSpeed() {
        return getControllingPassenger() instanceof Player ? getSpeed() * 0.1F : 0.02F;
    }

    public void calculateEntityAnimation(boolean includeHeight) {
        double dx = getX() - xo;
        double dy = includeHeight ? getY() - yo : 0.0;
        double dz = getZ() - zo;
        float distance = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (!isPassenger() && isAlive()) {
            updateWalkAnimation(distance);
        } else {
            walkAnimation.stop();
        }
    }

    protected void updateWalkAnimation(float distance) {
        float target = Math.min(distance * 4.0F, 1.0F);
        walkAnimation.update(target, 0.4F, isBaby() ? 3.0F : 1.0F);
    }

    // ---- damage and death ----

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source) || isDeadOrDying()) {
            return false;
        }
        if (amount < 0.0F) {
            amount = 0.0F;
        }
        boolean fullHit = true;
        if (invulnerableTime > 10.0F && !source.is(DamageTypeTags.BYPASSES_COOLDOWN)) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(level, source, amount - lastHurt);
            lastHurt = amount;
            fullHit = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(level, source, amount);
            hurtDuration = 10;
            hurtTime = hurtDuration;
        }
        Entity attacker = source.getEntity();
        if (attacker instanceof Player player) {
            lastHurtByPlayerMemoryTime = 100;
        }
        if (isDeadOrDying()) {
            die(source);
        }
        return fullHit;
    }

    /**
     * The raw amount comes straight off health here, while the game first lowers it by armor,
     * effects, enchantments and absorption.
     */
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        if (!isInvulnerableTo(level, source) && amount != 0.0F) {
            setHealth(getHealth() - amount);
        }
    }

    public void die(DamageSource source) {
        if (isRemoved() || dead) {
            return;
        }
        dead = true;
        if (level() instanceof ServerLevel serverLevel) {
            dropAllDeathLoot(serverLevel, source);
        }
    }

    /**
     * Only the custom-loot hook runs in this stub, while the game also drops equipment, rolls the
     * loot table and drops experience.
     */
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        boolean hitByPlayer = lastHurtByPlayerMemoryTime > 0;
        dropCustomDeathLoot(level, source, hitByPlayer);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean hitByPlayer) {
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        boolean passengersHurt = super.causeFallDamage(fallDistance, multiplier, source);
        int damage = calculateFallDamage(fallDistance, multiplier);
        if (damage > 0) {
            if (level() instanceof ServerLevel serverLevel) {
                hurtServer(serverLevel, source, damage);
            }
            return true;
        }
        return passengersHurt;
    }

    protected int calculateFallDamage(double fallDistance, float multiplier) {
        double beyondSafe = fallDistance - getAttributeValue(Attributes.SAFE_FALL_DISTANCE);
        return Math.max(0, (int) Math.ceil(beyondSafe * multiplier * getAttributeValue(Attributes.FALL_DAMAGE_MULTIPLIER)));
    }

    public void kill(ServerLevel level) {
        hurtServer(level, damageSources().genericKill(), Float.MAX_VALUE);
    }

    @Override
    protected void onBelowWorld() {
        if (level() instanceof ServerLevel serverLevel) {
            hurtServer(serverLevel, damageSources().fellOutOfWorld(), 4.0F);
        }
    }

    // ---- saving ----

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        // Only health, hurt time and death time are saved here, while the game also saves data
        // such as absorption, attributes and active effects.
        output.putFloat("Health", getHealth());
        output.putShort("HurtTime", (short) hurtTime);
        output.putShort("DeathTime", (short) deathTime);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        setHealth(input.getFloatOr("Health", getMaxHealth()));
        hurtTime = input.getShortOr("HurtTime", (short) 0);
        deathTime = input.getShortOr("DeathTime", (short) 0);
    }
}
