package com.dramevio.carsanddrives.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Truck with the base car's attributes, rider protection and fire fuse. A chest can be attached
 * once; RenderTruck draws it.
 */
public class EntityTruck extends EntityMinecedes {
    /**
     * Synced to clients for the renderer and saved under "HasChest", which loads as false when
     * missing.
     */
    private static final EntityDataAccessor<Boolean> HAS_CHEST =
            SynchedEntityData.defineId(EntityTruck.class, EntityDataSerializers.BOOLEAN);

    public EntityTruck(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(HAS_CHEST, false);
    }

    public boolean hasChest() {
        return this.entityData.get(HAS_CHEST);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("HasChest", hasChest());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.entityData.set(HAS_CHEST, input.getBooleanOr("HasChest", false));
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // A chest in hand goes onto a truck without one instead of seating the player.
        if (!hasChest() && stack.is(Items.CHEST)) {
            if (!this.level().isClientSide()) {
                this.entityData.set(HAS_CHEST, true);
                if (!player.hasInfiniteMaterials()) {
                    stack.shrink(1);
                }
            }
            return this.level().isClientSide() ? InteractionResult.SUCCESS : InteractionResult.SUCCESS_SERVER;
        }
        return super.mobInteract(player, hand);
    }
}
