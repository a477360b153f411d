// Stand-in for Minecraft: an item stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private static final EntityDataAccessor<ItemStack> DATA_ITEM = SynchedEntityData.defineId(ItemEntity.class, EntityDataSerializers.ITEM_STACK);
    private static final int LIFETIME = 6000;
    private static final int INFINITE_PICKUP_DELAY = 32767;
    private int age;
    private int pickupDelay;
    private int health = 5;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.getRandom().nextDouble() * 0.2 - 0.1, 0.2, level.getRandom().nextDouble() * 0.2 - 0.1);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setDeltaMovement(dx, dy, dz);
        setItem(stack);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_ITEM, ItemStack.EMPTY);
    }

    public ItemStack getItem() {
        return entityData.get(DATA_ITEM);
    }

    public void setItem(ItemStack stack) {
        entityData.set(DATA_ITEM, stack);
    }

    public void setDefaultPickUpDelay() {
        pickupDelay = 10;
    }

    @Override
    protected double getDefaultGravity() {
        return 0.04;
    }

    @Override
    public void tick() {
        if (getItem().isEmpty()) {
            discard();
            return;
        }
        // Unlike Minecraft's item tick, this one does no merging with nearby stacks and no water
        // or lava handling.
        super.tick();
        if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) {
            pickupDelay--;
        }
        applyGravity();
        move(MoverType.SELF, getDeltaMovement());
        // Uses a fixed 0.6 ground slipperiness, while Minecraft takes the friction of the block
        // below, so ice behaves differently.
        float friction = onGround() ? 0.6F * 0.98F : 0.98F;
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(motion.x * friction, motion.y * 0.98, motion.z * friction);
        age++;
        if (!level().isClientSide() && age >= LIFETIME) {
            discard();
        }
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Minecraft also refuses damage that the item itself resists, such as fire on netherite,
        // but this stub does not.
        if (isInvulnerableToBase(source)) {
            return false;
        }
        health = (int) (health - amount);
        if (health <= 0) {
            discard();
        }
        return true;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putShort("Health", (short) health);
        output.putShort("Age", (short) age);
        output.putShort("PickupDelay", (short) pickupDelay);
        // Only the id, count and damage are written, so other item components are lost on reload,
        // unlike Minecraft's full stack codec.
        ItemStack stack = getItem();
        if (!stack.isEmpty()) {
            ValueOutput item = output.child("Item");
            item.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            item.putInt("count", stack.getCount());
            if (stack.getDamageValue() != 0) {
                item.putInt("damage", stack.getDamageValue());
            }
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        health = input.getShortOr("Health", (short) 5);
        age = input.getShortOr("Age", (short) 0);
        pickupDelay = input.getShortOr("PickupDelay", (short) 0);
        input.child("Item").ifPresent(item -> {
            Item type = BuiltInRegistries.ITEM.getValue(Identifier.parse(item.getStringOr("id", "minecraft:air")));
            ItemStack stack = type == null ? ItemStack.EMPTY : new ItemStack(type, item.getIntOr("count", 1));
            stack.setDamageValue(item.getIntOr("damage", 0));
            setItem(stack);
        });
        if (getItem().isEmpty()) {
            discard();
        }
    }
}
