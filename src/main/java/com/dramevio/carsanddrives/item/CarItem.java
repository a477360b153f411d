package com.dramevio.carsanddrives.item;

import com.dramevio.carsanddrives.entity.EntityJeep;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.jetbrains.annotations.Nullable;

/**
 * Places its vehicle on the clicked face of a block, facing the way the player looks.
 */
public class CarItem extends Item {
    private final DeferredHolder<EntityType<?>, ? extends EntityType<?>> holder;
    /**
     * Given only by the coloured jeep items; null leaves the jeep's default variant.
     */
    @Nullable
    private final String jeepVariant;

    public CarItem(Item.Properties properties, DeferredHolder<EntityType<?>, ? extends EntityType<?>> holder) {
        this(properties, holder, null);
    }

    public CarItem(Item.Properties properties, DeferredHolder<EntityType<?>, ? extends EntityType<?>> holder, @Nullable String jeepVariant) {
        super(properties);
        this.holder = holder;
        this.jeepVariant = jeepVariant;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // Only the server spawns the vehicle; the client just reports SUCCESS.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        Entity vehicle = this.holder.get().create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        if (vehicle == null) {
            return InteractionResult.FAIL;
        }
        // Centred on the block next to the clicked face, so clicking the top of a block puts the
        // vehicle on it.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        vehicle.setPos(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
        vehicle.setYRot(context.getRotation());
        // The renderers turn the model by the body yaw, so body and head face the player's way too.
        if (vehicle instanceof LivingEntity living) {
            living.yBodyRot = living.getYRot();
            living.yHeadRot = living.getYRot();
        }
        if (this.jeepVariant != null && vehicle instanceof EntityJeep jeep) {
            jeep.setJeepVariant(this.jeepVariant);
        }
        level.addFreshEntity(vehicle);

        Player player = context.getPlayer();
        if (player == null || !player.hasInfiniteMaterials()) {
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.SUCCESS_SERVER;
    }
}
