/*
 * Exercises vehicle care through player calls on a server level: sneaking use on a vehicle removes
 * it and drops its item at its spot, the pipe wrench heals a damaged vehicle to full, a chest goes
 * on the truck once and survives save and load, dirtbikes take their colour from their entity type
 * and play idle then moving sounds while ridden, and the donator car item shows a grey tooltip
 * line. One test also builds a client level and local player and drives left clicks through
 * startAttack to check the wrench swing. Drops and sounds are read back from the level's entity
 * list and played-sound list by the drops and sounds helpers.
 */
package com.dramevio.carsanddrives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dramevio.carsanddrives.block.ModSounds;
import com.dramevio.carsanddrives.entity.EntityDirtbike;
import com.dramevio.carsanddrives.entity.EntityJeep;
import com.dramevio.carsanddrives.entity.EntityMinecedes;
import com.dramevio.carsanddrives.entity.EntityTruck;
import com.dramevio.carsanddrives.entity.ModEntities;
import com.dramevio.carsanddrives.init.ModItems;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * Picking vehicles up, repairing them, the pipe wrench's sounds, the truck's chest, the dirtbikes
 * and the donator car's tooltip, driven through the stand-in's player and client entry points.
 */
class VehicleServiceTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    @Test
    void sneakRightClickPicksAVehicleUpAndLeavesOtherEntitiesAlone() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        EntityMinecedes car = TestGame.spawn(level, ModEntities.MINECEDES.get(), 3.5, 1.0, 0.5);
        // Sneaking turns the use into a pickup instead of mounting, which is why the player is not
        // a passenger afterwards.
        player.setShiftKeyDown(true);

        assertEquals(InteractionResult.SUCCESS_SERVER, player.interactOn(car, MAIN));
        assertTrue(car.isRemoved());
        assertFalse(player.isPassenger());
        List<ItemEntity> drops = drops(level);
        assertEquals(1, drops.size());
        assertSame(ModItems.MINECEDES.get(), drops.get(0).getItem().getItem());
        assertEquals(1, drops.get(0).getItem().getCount());
        // The single drop appears exactly where the car stood, at (3.5, 1, 0.5).
        assertEquals(new Vec3(3.5, 1.0, 0.5), drops.get(0).position());

        ServerPlayer other = TestGame.player(level);
        // Another player is not a vehicle, so the sneaking use passes and no new drop appears.
        assertEquals(InteractionResult.PASS, player.interactOn(other, MAIN));
        assertFalse(other.isRemoved());
        assertEquals(1, drops(level).size());
    }

    @Test
    void pickupGivesEachVehicleTypeDirtbikeColourAndJeepVariantItsOwnItem() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        player.setShiftKeyDown(true);

        // Insertion order is kept, so the first mismatch is reported; each vehicle spawns on the
        // same spot, free again after the previous one was picked up.
        Map<EntityType<?>, Item> byType = new LinkedHashMap<>();
        byType.put(ModEntities.CAR.get(), ModItems.CAR.get());
        byType.put(ModEntities.BLUE_CAR.get(), ModItems.BLUE_CAR.get());
        byType.put(ModEntities.YELLOW_CAR.get(), ModItems.YELLOW_CAR.get());
        byType.put(ModEntities.OLD_CAR.get(), ModItems.OLD_CAR.get());
        byType.put(ModEntities.TRUCK.get(), ModItems.TRUCK.get());
        byType.put(ModEntities.VAN.get(), ModItems.VAN.get());
        byType.put(ModEntities.FERFARI.get(), ModItems.FERFARI.get());
        byType.put(ModEntities.OLD_RACE_CAR.get(), ModItems.OLD_RACE_CAR.get());
        byType.put(ModEntities.CAR_313.get(), ModItems.CAR_313.get());
        byType.put(ModEntities.aackertscar.get(), ModItems.aackertscar.get());
        byType.put(ModEntities.BLUE_DIRTBIKE.get(), ModItems.BLUE_DIRTBIKE.get());
        byType.put(ModEntities.RED_DIRTBIKE.get(), ModItems.RED_DIRTBIKE.get());
        byType.put(ModEntities.GREEN_DIRTBIKE.get(), ModItems.GREEN_DIRTBIKE.get());
        byType.put(ModEntities.GOLD_DIRTBIKE.get(), ModItems.GOLD_DIRTBIKE.get());
        byType.put(ModEntities.PURPLE_DIRTBIKE.get(), ModItems.PURPLE_DIRTBIKE.get());
        byType.forEach((type, item) ->
            assertSame(item, pickUp(level, player, TestGame.spawn(level, type, 2.5, 1.0, 0.5)), type.toString()));

        Map<String, Item> byVariant = new LinkedHashMap<>();
        byVariant.put("jeep", ModItems.JEEP.get());
        byVariant.put("blue_jeep", ModItems.BLUE_JEEP.get());
        byVariant.put("red_jeep", ModItems.RED_JEEP.get());
        byVariant.put("orange_jeep", ModItems.ORANGE_JEEP.get());
        byVariant.put("green_jeep", ModItems.GREEN_JEEP.get());
        byVariant.put("cian_jeep", ModItems.CIAN_JEEP.get());
        byVariant.put("yellow_jeep", ModItems.YELLOW_JEEP.get());
        byVariant.put("purple_jeep", ModItems.PURPLE_JEEP.get());
        byVariant.put("white_jeep", ModItems.WHITE_JEEP.get());
        // Every jeep variant is the same entity type; only the variant string set after spawning
        // decides which item drops.
        byVariant.forEach((variant, item) -> {
            EntityJeep jeep = TestGame.spawn(level, ModEntities.JEEP.get(), 2.5, 1.0, 0.5);
            jeep.setJeepVariant(variant);
            assertSame(item, pickUp(level, player, jeep), variant);
        });
    }

    @Test
    void theWrenchRepairsADamagedVehicleFullyForOneDurability() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        EntityMinecedes car = TestGame.spawn(level, ModEntities.MINECEDES.get(), 2.5, 1.0, 0.5);
        // Health 4 is below the car's maximum; one use must heal it all the way, not by a fixed
        // step.
        car.setHealth(4.0F);
        ItemStack wrench = new ItemStack(ModItems.PIPE_WRENCH.get());
        player.setItemInHand(MAIN, wrench);

        assertEquals(InteractionResult.SUCCESS_SERVER, player.interactOn(car, MAIN));
        assertEquals(car.getMaxHealth(), car.getHealth());
        assertEquals(List.of(ModSounds.REPARATION.get()), sounds(level));
        // Repairing costs the wrench one point of damage, and that click does not seat the player.
        assertEquals(1, wrench.getDamageValue());
        assertFalse(player.isPassenger());
    }

    @Test
    void theWrenchLeavesFullHealthForeignEntitiesAndOtherItemsAloneAndCostsNothingWithInfiniteMaterials() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        ItemStack wrench = new ItemStack(ModItems.PIPE_WRENCH.get());
        player.setItemInHand(MAIN, wrench);

        // Full health: the wrench passes and the click seats the player as usual.
        EntityMinecedes whole = TestGame.spawn(level, ModEntities.MINECEDES.get(), 2.5, 1.0, 0.5);
        player.interactOn(whole, MAIN);
        assertSame(whole, player.getVehicle());
        // Stepping off so later clicks are not made from the car's seat.
        player.stopRiding();

        // A damaged player is not a vehicle.
        ServerPlayer other = TestGame.player(level);
        other.setHealth(5.0F);
        // Nothing changes for a damaged player: its health stays 5, the wrench takes no damage and
        // no sound plays.
        assertEquals(InteractionResult.PASS, player.interactOn(other, MAIN));
        assertEquals(5.0F, other.getHealth());
        assertEquals(0, wrench.getDamageValue());
        assertEquals(List.of(), sounds(level));

        // Another item on a damaged vehicle does not repair it.
        EntityTruck truck = TestGame.spawn(level, ModEntities.TRUCK.get(), -2.5, 1.0, 0.5);
        truck.setHealth(5.0F);
        player.setItemInHand(MAIN, new ItemStack(Items.STICK));
        // With a stick the click does not repair the truck; the player is stepped off afterwards
        // in case it seated them.
        player.interactOn(truck, MAIN);
        assertEquals(5.0F, truck.getHealth());
        assertEquals(List.of(), sounds(level));
        player.stopRiding();

        // Infinite materials: repaired, the wrench keeps its durability.
        player.getAbilities().instabuild = true;
        player.setItemInHand(MAIN, wrench);
        assertEquals(InteractionResult.SUCCESS_SERVER, player.interactOn(truck, MAIN));
        assertEquals(truck.getMaxHealth(), truck.getHealth());
        assertEquals(0, wrench.getDamageValue());
    }

    @Test
    void theWrenchSwingsOnTheClientForEveryLeftClickAndClangsWhenItHitsOnTheServer() {
        TestGame.load();
        Minecraft minecraft = Minecraft.getInstance();
        // A client level with stone at the origin, a local player and a client-side car at (0.5,
        // 1, 0.5) give three left-click targets: an entity, a block and a miss.
        ClientLevel clientLevel = new ClientLevel();
        BlockPos stone = new BlockPos(0, 0, 0);
        clientLevel.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        LocalPlayer local = new LocalPlayer(clientLevel);
        clientLevel.addFreshEntity(local);
        EntityMinecedes clientCar = ModEntities.MINECEDES.get().create(clientLevel, EntitySpawnReason.COMMAND);
        clientCar.setPos(0.5, 1.0, 0.5);
        clientLevel.addFreshEntity(clientCar);
        // The client's player and level are global, so they are set here and cleared in finally to
        // keep later tests from seeing this client.
        minecraft.player = local;
        minecraft.level = clientLevel;
        try {
            local.setItemInHand(MAIN, new ItemStack(ModItems.PIPE_WRENCH.get()));
            leftClick(minecraft, new EntityHitResult(clientCar));
            leftClick(minecraft, new BlockHitResult(new Vec3(0.5, 1.0, 0.5), Direction.UP, stone, false));
            leftClick(minecraft, BlockHitResult.miss(new Vec3(0.5, 3.0, 4.5), Direction.UP, new BlockPos(0, 3, 4)));
            SoundEvent swing = ModSounds.PIPE_WRENCH_SWING.get();
            // Each of the three left clicks plays one swing, at volume 0.6, whether it hits the
            // car, the stone or nothing.
            assertEquals(List.of(swing, swing, swing), sounds(clientLevel));
            assertEquals(0.6F, clientLevel.playedSounds.get(0).volume());

            // Only the main hand swings the wrench.
            local.setItemInHand(MAIN, ItemStack.EMPTY);
            local.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.PIPE_WRENCH.get()));
            leftClick(minecraft, BlockHitResult.miss(new Vec3(0.5, 3.0, 4.5), Direction.UP, new BlockPos(0, 3, 4)));
            // With the wrench only in the off hand the click plays nothing, so the count stays at
            // three.
            assertEquals(3, clientLevel.playedSounds.size());
        } finally {
            minecraft.player = null;
            minecraft.level = null;
            // hitResult is reset too, since leftClick leaves the last target in place.
            minecraft.hitResult = null;
        }

        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        EntityMinecedes car = TestGame.spawn(level, ModEntities.MINECEDES.get(), 2.5, 1.0, 0.5);
        player.setItemInHand(MAIN, new ItemStack(ModItems.PIPE_WRENCH.get()));
        // On the server the attack damages the car and plays the hit sound at the car's x.
        player.attack(car);
        assertTrue(car.getHealth() < car.getMaxHealth());
        assertEquals(List.of(ModSounds.PIPE_WRENCH_HIT.get()), sounds(level));
        assertEquals(car.getX(), level.playedSounds.get(0).x());
    }

    @Test
    void aChestUsedOnTheTruckGoesOnItOnce() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        EntityTruck truck = TestGame.spawn(level, ModEntities.TRUCK.get(), 2.5, 1.0, 0.5);
        // Two chests in the stack show that exactly one is used.
        ItemStack chests = new ItemStack(Items.CHEST, 2);
        player.setItemInHand(MAIN, chests);

        assertEquals(InteractionResult.SUCCESS_SERVER, player.interactOn(truck, MAIN));
        assertTrue(truck.hasChest());
        assertEquals(1, chests.getCount());
        assertFalse(player.isPassenger());

        // With a chest on, the next click seats the player and keeps the stack.
        player.interactOn(truck, MAIN);
        assertSame(truck, player.getVehicle());
        assertEquals(1, chests.getCount());

        // Saving and loading into a new truck shows the chest is written to and read back from
        // saved data.
        TagValueOutput saved = TagValueOutput.createWithoutContext();
        truck.saveWithoutId(saved);
        EntityTruck loaded = ModEntities.TRUCK.get().create(level, EntitySpawnReason.LOAD);
        loaded.load(TagValueInput.create(saved.buildResult()));
        assertTrue(loaded.hasChest());
    }

    @Test
    void dirtbikesTakeTheirColourFromTheirTypeAndSoundIdleThenMovingWhileRidden() {
        ServerLevel level = TestGame.level();
        Map<EntityType<EntityDirtbike>, String> colours = new LinkedHashMap<>();
        colours.put(ModEntities.BLUE_DIRTBIKE.get(), "blue");
        colours.put(ModEntities.RED_DIRTBIKE.get(), "red");
        colours.put(ModEntities.GREEN_DIRTBIKE.get(), "green");
        colours.put(ModEntities.GOLD_DIRTBIKE.get(), "gold");
        colours.put(ModEntities.PURPLE_DIRTBIKE.get(), "purple");
        // Each dirtbike type has its colour straight from create, with no variant set by hand.
        colours.forEach((type, colour) -> assertEquals(colour, type.create(level, EntitySpawnReason.COMMAND).getVariant()));

        ServerPlayer player = TestGame.player(level);
        EntityDirtbike bike = TestGame.spawn(level, ModEntities.RED_DIRTBIKE.get(), 0.5, 1.0, 0.5);
        // A tick with no rider plays no sound.
        level.tick();
        assertEquals(List.of(), sounds(level));
        player.interactOn(bike, MAIN);
        assertSame(bike, player.getVehicle());
        level.tick();
        // The first ridden tick plays the idle sound once.
        assertEquals(List.of(ModSounds.DIRTBIKE_IDLE.get()), sounds(level));

        // zza is the forward input; 20 ticks with it add one moving sound after the idle one, with
        // no further sound in between.
        player.zza = 1.0F;
        for (int i = 0; i < 20; i++) {
            level.tick();
        }
        assertEquals(List.of(ModSounds.DIRTBIKE_IDLE.get(), ModSounds.DIRTBIKE_MOVING.get()), sounds(level));
    }

    @Test
    void theDonatorCarsTooltipIsOneGrayLine() {
        TestGame.load();
        // The item is asked for its tooltip with no player; the first line is the item name, the
        // second the donator line.
        List<Component> lines = new ItemStack(ModItems.aackertscar.get())
            .getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL);
        assertEquals(2, lines.size());
        assertEquals("Donator Car", lines.get(1).getString());
        // The second line's style holds only gray formatting.
        assertEquals(Set.of(ChatFormatting.GRAY), ((MutableComponent) lines.get(1)).getStyle());
    }

    private static void leftClick(Minecraft minecraft, net.minecraft.world.phys.HitResult hit) {
        // startAttack reads its target from minecraft.hitResult, so that is set first.
        minecraft.hitResult = hit;
        minecraft.startAttack();
    }

    private static Item pickUp(ServerLevel level, ServerPlayer player, Entity vehicle) {
        player.interactOn(vehicle, MAIN);
        assertTrue(vehicle.isRemoved());
        List<ItemEntity> drops = drops(level);
        // The last ItemEntity in the level's entity list is taken as this pickup's drop.
        return drops.get(drops.size() - 1).getItem().getItem();
    }

    private static List<ItemEntity> drops(Level level) {
        // Drops pile up across calls, since nothing in these tests removes them.
        return level.getEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }

    private static List<SoundEvent> sounds(Level level) {
        // Every sound played so far, in order, so tests can assert whole sequences.
        return level.playedSounds.stream().map(Level.PlayedSound::sound).toList();
    }
}
