/*
 * Restores a damaged vehicle of this mod to full health when a player right-clicks it while
 * holding the pipe wrench. The handler returns early and leaves the interaction alone unless the
 * target is a living entity whose type is registered in the "carsanddrives" namespace and is below
 * maximum health. Otherwise it cancels the interaction, and on the server it heals the vehicle,
 * plays the repair sound and wears the wrench.
 */
package com.dramevio.carsanddrives.event;

import com.dramevio.carsanddrives.block.ModSounds;
import com.dramevio.carsanddrives.init.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "carsanddrives")
public final class VehicleRepairEvents {
    private VehicleRepairEvents() {
    }

    @SubscribeEvent
    public static void onVehicleInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        Entity target = event.getTarget();
        ItemStack stack = player.getItemInHand(event.getHand());

        if (!(target instanceof LivingEntity vehicle)) {
            return;
        }
        // A vehicle already at full health is not cancelled, so the click falls through to its
        // normal interaction and the wrench takes no wear.
        if (!stack.is(ModItems.PIPE_WRENCH.get()) || !isCarsAndDrivesVehicle(target) || vehicle.getHealth() >= vehicle.getMaxHealth()) {
            return;
        }

        event.setCancellationResult(event.getLevel().isClientSide()
                ? InteractionResult.SUCCESS
                : InteractionResult.SUCCESS_SERVER);
        event.setCanceled(true);

        if (event.getLevel() instanceof ServerLevel serverLevel) {
            vehicle.setHealth(vehicle.getMaxHealth());
            // Passing a null player sends the sound to everyone nearby, the wrench holder
            // included.
            serverLevel.playSound(
                    null,
                    target.blockPosition(),
                    ModSounds.REPARATION.get(),
                    SoundSource.NEUTRAL,
                    1.0F,
                    1.0F);

            // Players with infinite materials, as in creative mode, use the wrench without wear.
            // For everyone else each repair costs one point of durability and can break the wrench
            // in the hand used.
            if (!player.hasInfiniteMaterials()) {
                stack.hurtAndBreak(1, player, event.getHand());
            }
        }
    }

    /**
     * Matches by registry namespace rather than by class, so any living entity type registered
     * under "carsanddrives" counts as repairable.
     */
    private static boolean isCarsAndDrivesVehicle(Entity entity) {
        Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        return "carsanddrives".equals(id.getNamespace());
    }
}
