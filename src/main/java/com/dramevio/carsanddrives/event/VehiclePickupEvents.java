/*
 * Lets a sneaking player turn one of the mod's vehicles back into the item that places it by
 * right-clicking it. pickupVehicle only acts when the player is sneaking and itemFor finds an
 * item. It then cancels the interaction on both sides, and only on the server drops the item at
 * the vehicle and removes the entity. itemFor maps dirtbikes and jeeps by their variant strings
 * and the remaining car types by entity type.
 */
package com.dramevio.carsanddrives.event;

import com.dramevio.carsanddrives.entity.EntityDirtbike;
import com.dramevio.carsanddrives.entity.EntityJeep;
import com.dramevio.carsanddrives.entity.ModEntities;
import com.dramevio.carsanddrives.init.ModItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "carsanddrives")
public final class VehiclePickupEvents {
    private VehiclePickupEvents() {
    }

    @SubscribeEvent
    public static void pickupVehicle(PlayerInteractEvent.EntityInteract event) {
        // Checked first so that ordinary right-clicks pass through untouched. The held item plays
        // no part in a pickup.
        if (!event.getEntity().isShiftKeyDown()) {
            return;
        }

        Entity target = event.getTarget();
        Item item = itemFor(target);
        if (item == null) {
            return;
        }

        // Cancelled on both sides so the vehicle's own interaction does not run, and each side
        // reports the success value meant for it.
        event.setCanceled(true);
        event.setCancellationResult(event.getLevel().isClientSide()
                ? InteractionResult.SUCCESS
                : InteractionResult.SUCCESS_SERVER);

        // The dropped stack is a new single item, so nothing of the vehicle beyond the choice of
        // item, such as its health, is carried over. discard removes the entity without a death.
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            target.spawnAtLocation(serverLevel, new ItemStack(item));
            target.discard();
        }
    }

    // Returns the item that places the given vehicle, or null if it is not one of ours
    private static Item itemFor(Entity entity) {
        // These instanceof checks handle all five dirtbike types and the jeep type by variant
        // rather than by entity type. An unlisted variant string, for example "black", falls back
        // to the blue bike item or the plain jeep item.
        if (entity instanceof EntityDirtbike dirtbike) {
            return switch (dirtbike.getVariant()) {
                case "red" -> ModItems.RED_DIRTBIKE.get();
                case "green" -> ModItems.GREEN_DIRTBIKE.get();
                case "gold" -> ModItems.GOLD_DIRTBIKE.get();
                case "purple" -> ModItems.PURPLE_DIRTBIKE.get();
                default -> ModItems.BLUE_DIRTBIKE.get();
            };
        }

        if (entity instanceof EntityJeep jeep) {
            return switch (jeep.getJeepVariant()) {
                case "blue_jeep" -> ModItems.BLUE_JEEP.get();
                case "red_jeep" -> ModItems.RED_JEEP.get();
                case "orange_jeep" -> ModItems.ORANGE_JEEP.get();
                case "green_jeep" -> ModItems.GREEN_JEEP.get();
                case "cian_jeep" -> ModItems.CIAN_JEEP.get();
                case "yellow_jeep" -> ModItems.YELLOW_JEEP.get();
                case "purple_jeep" -> ModItems.PURPLE_JEEP.get();
                case "white_jeep" -> ModItems.WHITE_JEEP.get();
                default -> ModItems.JEEP.get();
            };
        }

        // Each remaining car type maps one to one to its item. A type missing from this list makes
        // the method return null, so sneak-clicking it leaves the interaction alone.
        if (entity.getType() == ModEntities.CAR.get()) return ModItems.CAR.get();
        if (entity.getType() == ModEntities.BLUE_CAR.get()) return ModItems.BLUE_CAR.get();
        if (entity.getType() == ModEntities.YELLOW_CAR.get()) return ModItems.YELLOW_CAR.get();
        if (entity.getType() == ModEntities.OLD_CAR.get()) return ModItems.OLD_CAR.get();
        if (entity.getType() == ModEntities.TRUCK.get()) return ModItems.TRUCK.get();
        if (entity.getType() == ModEntities.VAN.get()) return ModItems.VAN.get();
        if (entity.getType() == ModEntities.FERFARI.get()) return ModItems.FERFARI.get();
        if (entity.getType() == ModEntities.MINECEDES.get()) return ModItems.MINECEDES.get();
        if (entity.getType() == ModEntities.OLD_RACE_CAR.get()) return ModItems.OLD_RACE_CAR.get();
        if (entity.getType() == ModEntities.CAR_313.get()) return ModItems.CAR_313.get();
        if (entity.getType() == ModEntities.aackertscar.get()) return ModItems.aackertscar.get();

        return null;
    }
}
