/*
 * Drives the mod's vehicles inside a running test game and checks the results. Each test takes a
 * fresh ServerLevel and player from TestGame, places or spawns vehicles, ticks the level, and
 * asserts on position, yaw, speed, health, drops, explosions and saved data. The helpers at the
 * bottom simulate a right-click of an item on a block face (useOn), measure how far a ridden
 * vehicle moves (drive), copy an entity through its saved tags (reload), and pick entities out of
 * the level by class (all, only). The config tests write a TOML file and reload the configs, and
 * restoreDefaultConfig removes that file after every test.
 */
package com.dramevio.carsanddrives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dramevio.carsanddrives.entity.EntityCar;
import com.dramevio.carsanddrives.entity.EntityJeep;
import com.dramevio.carsanddrives.entity.EntityMinecedes;
import com.dramevio.carsanddrives.entity.EntityYellowCar;
import com.dramevio.carsanddrives.entity.EntityaackertsCar;
import com.dramevio.carsanddrives.entity.ModEntities;
import com.dramevio.carsanddrives.init.ModItems;
import com.dramevio.carsanddrives.network.ToggleHeadlightsPacket;

import java.io.IOException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Placing, riding, driving, damage, fire, saving and the speed config. */
class VehicleTest {
    /**
     * Relative to the working directory, so it lands in the config folder the test game reads.
     */
    private static final Path CONFIG = Path.of("config", "carsanddrives-common.toml");

    /**
     * The configs are reloaded only when a file was actually deleted, so tests that never call
     * configure cost nothing here.
     */
    @AfterEach
    void restoreDefaultConfig() throws IOException {
        if (Files.deleteIfExists(CONFIG)) {
            try {
                // The folder is removed only when empty; if other mods' files are in it, the
                // exception is swallowed and only this mod's file is gone.
                Files.deleteIfExists(CONFIG.getParent());
            } catch (DirectoryNotEmptyException ignored) {
                // someone else's config stays
            }
            // Reloading after the delete keeps the maxCarSpeed a config test wrote from leaking
            // into later tests.
            ModLoader.reloadConfigs();
        }
    }

    @Test
    void usingACarItemOnABlockPlacesItsVehicleOnTheClickedFace() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        // The placed vehicle is expected to take this yaw, both as its own rotation and as the
        // body rotation the renderer draws.
        player.setYRot(90.0F);
        ItemStack stack = new ItemStack(ModItems.CAR.get(), 2);

        // Clicking the UP face of block (0,0,0) puts the car on top of it, centred in x and z at
        // (0.5, 1.0, 0.5).
        assertEquals(InteractionResult.SUCCESS_SERVER, useOn(player, stack, new BlockPos(0, 0, 0), Direction.UP));
        EntityCar car = only(level, EntityCar.class);
        assertEquals(new Vec3(0.5, 1.0, 0.5), car.position());
        assertEquals(90.0F, car.getYRot());
        // The renderer turns the model by the body yaw it extracts.
        LivingEntityRenderState drawn = (LivingEntityRenderState) Minecraft.getInstance().getEntityRenderDispatcher()
            .extractEntity(car, 1.0F);
        assertEquals(90.0F, drawn.bodyRot);
        // One car is used up from the stack of two.
        assertEquals(1, stack.getCount());

        // On the EAST face of (3,0,0) the car goes into the neighbouring block (4,0,0), centred at
        // x 4.5 and on its floor at y 0.
        useOn(player, stack, new BlockPos(3, 0, 0), Direction.EAST);
        assertEquals(2, all(level, EntityCar.class).size());
        // Index 1 expects getEntities to list the second car after the first.
        assertEquals(new Vec3(4.5, 0.0, 0.5), all(level, EntityCar.class).get(1).position());
        // The second placement uses up the last item.
        assertTrue(stack.isEmpty());
    }

    @Test
    void colouredJeepItemsGiveTheirVariantAndInfiniteMaterialsKeepTheStack() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        // instabuild is the creative "infinite materials" ability, so placing must not shrink the
        // blue stack.
        player.getAbilities().instabuild = true;
        ItemStack blue = new ItemStack(ModItems.BLUE_JEEP.get());

        useOn(player, blue, new BlockPos(0, 0, 0), Direction.UP);
        useOn(player, new ItemStack(ModItems.JEEP.get()), new BlockPos(3, 0, 0), Direction.UP);

        List<EntityJeep> jeeps = all(level, EntityJeep.class);
        // The variant string comes from the item used: the blue item gives "blue_jeep", the plain
        // one "jeep".
        assertEquals("blue_jeep", jeeps.get(0).getJeepVariant());
        assertEquals("jeep", jeeps.get(1).getJeepVariant());
        assertEquals(1, blue.getCount());
    }

    @Test
    void rightClickSeatsThePlayerWhoDrivesTheCarTheWayItFaces() {
        ServerLevel level = TestGame.level();
        EntityMinecedes car = TestGame.spawn(level, ModEntities.MINECEDES.get(), 3.5, 1.0, -3.5);
        ServerPlayer player = TestGame.player(level);

        // CONSUME is the expected result of mounting, and from then on the player is the car's
        // passenger.
        assertEquals(InteractionResult.CONSUME, player.interactOn(car, InteractionHand.MAIN_HAND));
        assertSame(car, player.getVehicle());

        // Yaw 90 faces west (-x).
        player.setYRot(90.0F);
        // zza is the forward input a ridden vehicle reads from its rider.
        player.zza = 1.0F;
        for (int i = 0; i < 5; i++) {
            level.tick();
        }
        assertEquals(90.0F, car.getYRot());
        // Starting at x 3.5, five ticks must carry the car more than a block west.
        assertTrue(car.getX() < 2.5, "moved west: " + car.getX());
        // Only x changes: driving west leaves z at -3.5.
        assertEquals(-3.5, car.getZ(), 1e-6);
        // Under the default cap of 0.5 the car keeps its own speed.
        assertEquals(0.35F, car.getSpeed());
        // The seat: 0.2 below the car, 0.3 behind it (east at yaw 90).
        assertEquals(car.getX() + 0.3, player.getX(), 1e-9);
        assertEquals(car.getY() - 0.2, player.getY(), 1e-9);
        assertEquals(car.getZ(), player.getZ(), 1e-6);
    }

    @Test
    void reverseGoesAtAQuarterAndStrafeAtHalfInEveryDrivenCar() {
        // The three types whose riders steer them; each gets its own fresh level through drive.
        for (EntityType<?> type : List.of(ModEntities.MINECEDES.get(), ModEntities.JEEP.get(), ModEntities.aackertscar.get())) {
            Vec3 forward = drive(type, 0.0F, 1.0F);
            Vec3 reverse = drive(type, 0.0F, -1.0F);
            Vec3 strafe = drive(type, 1.0F, 0.0F);
            String name = type.toString();
            // Yaw 0 faces south (+z); +x input is to the left, east.
            assertTrue(forward.z > 0.1, name);
            assertEquals(0.0, forward.x, 1e-9, name);
            // Reverse covers a quarter of the forward distance, the other way: if forward.z is
            // 0.6, reverse.z must be -0.15.
            assertEquals(-0.25 * forward.z, reverse.z, 1e-9, name);
            // Strafing moves only along x, half as far as forward: with forward.z 0.6, strafe.x
            // must be 0.3.
            assertEquals(0.5 * forward.z, strafe.x, 1e-9, name);
            assertEquals(0.0, strafe.z, 1e-9, name);
        }
    }

    @Test
    void theDrivenSpeedIsCappedByTheConfig() throws IOException {
        TestGame.load();
        // 0.2 is below the Minecedes' own 0.35, so the cap is what sets the speed.
        configure("maxCarSpeed = 0.2\n");
        for (EntityType<?> type : List.of(ModEntities.MINECEDES.get(), ModEntities.JEEP.get(), ModEntities.aackertscar.get())) {
            ServerLevel level = TestGame.level();
            LivingEntity car = (LivingEntity) TestGame.spawn(level, type, 0.5, 1.0, -3.5);
            ServerPlayer player = TestGame.player(level);
            player.interactOn(car, InteractionHand.MAIN_HAND);
            player.zza = 1.0F;
            level.tick();
            // After one ridden tick every type reports exactly the capped speed.
            assertEquals(0.2F, car.getSpeed(), type.toString());
        }
    }

    @Test
    void aKilledVehicleDropsItsWheels() {
        for (EntityType<?> type : List.of(ModEntities.MINECEDES.get(), ModEntities.JEEP.get(), ModEntities.aackertscar.get())) {
            ServerLevel level = TestGame.level();
            LivingEntity car = (LivingEntity) TestGame.spawn(level, type, 0.5, 1.0, 0.5);
            car.kill(level);
            // Twenty ticks give the dying vehicle time to be removed and to drop its items.
            for (int i = 0; i < 20; i++) {
                level.tick();
            }
            assertTrue(car.isRemoved(), type.toString());
            // The drops must be a single stack of wheels.
            List<ItemEntity> drops = all(level, ItemEntity.class);
            assertEquals(1, drops.size(), type.toString());
            assertTrue(drops.get(0).getItem().is(ModItems.WHEEL.get()), type.toString());
            int wheels = drops.get(0).getItem().getCount();
            // The wheel count varies between runs, so either 1 or 2 is accepted.
            assertTrue(wheels == 1 || wheels == 2, type + " dropped " + wheels);
        }
    }

    @Test
    void inWaterTheJeepIgnoresItsRiderAndKeepsNinetyPercentOfItsMotion() {
        ServerLevel level = TestGame.level();
        // A row of water at y 1, z -4 covers z from -4 to -3, so the jeep at z -3.5 starts inside
        // it for x from -2 to 6.
        for (int x = -2; x <= 6; x++) {
            level.setBlock(new BlockPos(x, 1, -4), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
        }
        EntityJeep jeep = TestGame.spawn(level, ModEntities.JEEP.get(), 0.5, 1.0, -3.5);
        ServerPlayer player = TestGame.player(level);
        player.interactOn(jeep, InteractionHand.MAIN_HAND);
        player.setYRot(0.0F);
        player.zza = 1.0F;
        // Sideways motion of 0.4 while the rider pushes forward (+z at yaw 0).
        jeep.setDeltaMovement(0.4, 0.0, 0.0);

        level.tick();
        assertTrue(jeep.isInWater());
        // The jeep moves 0.4 along x and not at all along z, so the rider's input had no effect.
        assertEquals(new Vec3(0.9, 1.0, -3.5), jeep.position());
        // 0.4 × 0.9 = 0.36 is kept for the next tick.
        assertEquals(0.36, jeep.getDeltaMovement().x, 1e-9);
        level.tick();
        // 0.9 + 0.36 = 1.26.
        assertEquals(1.26, jeep.getX(), 1e-9);
    }

    @Test
    void theJeepIgnoresFallCactusStalagmiteAndFireAndEverythingWhileRidden() {
        ServerLevel level = TestGame.level();
        EntityJeep jeep = TestGame.spawn(level, ModEntities.JEEP.get(), 0.5, 1.0, -3.5);
        DamageSources sources = level.damageSources();
        // Fall, cactus, stalagmite and fire damage are each refused, even with no rider.
        for (DamageSource source : List.of(sources.fall(), sources.cactus(), sources.stalagmite(), sources.onFire())) {
            assertFalse(jeep.hurtServer(level, source, 5.0F), source.toString());
        }
        // 30 is the jeep's full health, untouched by the four hits.
        assertEquals(30.0F, jeep.getHealth());

        ServerPlayer player = TestGame.player(level);
        player.interactOn(jeep, InteractionHand.MAIN_HAND);
        // With a rider, even generic damage is refused.
        assertFalse(jeep.hurtServer(level, sources.generic(), 5.0F));
        assertEquals(30.0F, jeep.getHealth());

        player.stopRiding();
        // Once the rider is off, generic damage lands: 30 - 5 = 25.
        assertTrue(jeep.hurtServer(level, sources.generic(), 5.0F));
        assertEquals(25.0F, jeep.getHealth());
    }

    @Test
    void aRiderShieldsAMinecedesFamilyCarFromAllButFire() {
        ServerLevel level = TestGame.level();
        EntityCar car = TestGame.spawn(level, ModEntities.CAR.get(), 0.5, 1.0, -3.5);
        ServerPlayer player = TestGame.player(level);
        player.interactOn(car, InteractionHand.MAIN_HAND);

        // Full health here is 25, and a rider blocks generic damage.
        assertFalse(car.hurtServer(level, level.damageSources().generic(), 5.0F));
        assertEquals(25.0F, car.getHealth());
        // Fire damage still gets through a rider: 25 - 5 = 20.
        assertTrue(car.hurtServer(level, level.damageSources().onFire(), 5.0F));
        assertEquals(20.0F, car.getHealth());
    }

    @Test
    void theAackertsCarFallsHalfAsFarAsTheOthers() {
        ServerLevel level = TestGame.level();
        // From this high they fall more than a block a tick before they land on the floor at y 0.
        EntityaackertsCar aackerts = TestGame.spawn(level, ModEntities.aackertscar.get(), -3.5, 25.0, 0.5);
        EntityMinecedes other = TestGame.spawn(level, ModEntities.MINECEDES.get(), 3.5, 25.0, 0.5);
        double fallen = 0.0;
        // Stops as soon as the aackerts car lands, or after 100 ticks; fallen keeps the fall
        // distance read before each tick, so at the end it holds the value just before landing.
        for (int i = 0; i < 100 && !aackerts.onGround(); i++) {
            fallen = aackerts.fallDistance;
            level.tick();
        }
        // Both cars started at the same height, so they land together.
        assertTrue(aackerts.onGround() && other.onGround() && fallen > 20.0, "fell " + fallen);
        assertEquals(1.0, aackerts.getY());
        assertEquals(1.0, other.getY());
        // Damage is what lies beyond the safe 3 blocks.
        assertEquals(25.0F - (float) Math.ceil(fallen - 3.0), other.getHealth());
        // The aackerts car counts only half its fall and starts at 22: for fallen 22.4 the other
        // car loses ceil(19.4) = 20 (25 → 5) and this one loses ceil(11.2 - 3) = 9 (22 → 13).
        assertEquals(22.0F - (float) Math.ceil(fallen * 0.5 - 3.0), aackerts.getHealth());
    }

    @Test
    void aBurningMinecedesExplodesAfterItsFuse() {
        ServerLevel level = TestGame.level();
        EntityMinecedes car = TestGame.spawn(level, ModEntities.MINECEDES.get(), 0.5, 1.0, 0.5);
        car.igniteForSeconds(10.0F);
        // After 29 burning ticks there is still no explosion; the 30th tick sets it off.
        for (int i = 0; i < 29; i++) {
            level.tick();
        }
        assertTrue(level.explosions.isEmpty());

        level.tick();
        assertEquals(1, level.explosions.size());
        Level.Explosion explosion = level.explosions.get(0);
        // The exploding car is the explosion's source, with radius 2.5, centred at the car's x,
        // and the car has left the level.
        assertSame(car, explosion.source());
        assertEquals(2.5F, explosion.radius());
        assertEquals(car.getX(), explosion.x());
        assertFalse(level.getEntities().contains(car));
    }

    @Test
    void theYellowCarNeedsFifteenBurningTicksInARow() {
        ServerLevel level = TestGame.level();
        EntityYellowCar car = TestGame.spawn(level, ModEntities.YELLOW_CAR.get(), 0.5, 1.0, 0.5);
        car.igniteForSeconds(5.0F);
        // 14 burning ticks, then one tick with the fire out, then 14 more: 28 burning ticks in
        // all, but never 15 in a row.
        for (int i = 0; i < 14; i++) {
            level.tick();
        }
        car.clearFire();
        level.tick();
        car.igniteForSeconds(5.0F);
        for (int i = 0; i < 14; i++) {
            level.tick();
        }
        // The 14 ticks before the break must not count towards the fuse.
        assertTrue(level.explosions.isEmpty(), "the fuse starts over when the fire stops");

        // The 15th burning tick in a row explodes the car, with radius 1.5 and fire.
        level.tick();
        assertEquals(1, level.explosions.size());
        assertEquals(1.5F, level.explosions.get(0).radius());
        assertTrue(level.explosions.get(0).fire());
        assertTrue(car.isRemoved());
    }

    @Test
    void aJeepNeverStaysBurning() {
        ServerLevel level = TestGame.level();
        EntityJeep jeep = TestGame.spawn(level, ModEntities.JEEP.get(), 0.5, 1.0, 0.5);
        jeep.igniteForSeconds(10.0F);
        level.tick();
        // One tick is enough for the jeep's fire to be out.
        assertFalse(jeep.isOnFire());
        // Sixty more ticks bring neither an explosion nor lost health.
        for (int i = 0; i < 60; i++) {
            level.tick();
        }
        assertTrue(level.explosions.isEmpty());
        assertEquals(30.0F, jeep.getHealth());
    }

    @Test
    void jeepVariantAndHeadlightsSurviveSavingAndLoading() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        useOn(player, new ItemStack(ModItems.RED_JEEP.get()), new BlockPos(0, 0, 0), Direction.UP);
        // The variant comes back in the copy made by reload.
        assertEquals("red_jeep", reload(only(level, EntityJeep.class)).getJeepVariant());

        EntityMinecedes car = TestGame.spawn(level, ModEntities.MINECEDES.get(), 3.5, 1.0, 0.5);
        player.interactOn(car, InteractionHand.MAIN_HAND);
        // The player needs a network connection before a packet can reach the server.
        net.neoforged.neoforge.network.registration.NetworkRegistry.connect(player);
        // Sent from the client's side, the packet is expected to have switched on the headlights
        // of the car the player rides by the time this call returns.
        ClientPacketDistributor.sendToServer(new ToggleHeadlightsPacket());
        assertTrue(car.areHeadlightsOn());
        // The headlights state also survives saving and loading.
        assertTrue(reload(car).areHeadlightsOn());
    }

    @Test
    void maxCarSpeedIsReadFromTheConfigFileAndCorrectedWhenOutOfRange() throws IOException {
        TestGame.load();
        configure("maxCarSpeed = 1.5\n");
        // A value inside the allowed range is used as written.
        assertEquals(1.5, Config.maxCarSpeed);
        configure("maxCarSpeed = 3.0\n");
        // 3.0 is above the range and comes back as 2.0.
        assertEquals(2.0, Config.maxCarSpeed);
        configure("maxCarSpeed = \"fast\"\n");
        // A value that is not a number gives the default, 0.5.
        assertEquals(0.5, Config.maxCarSpeed);
    }

    /** A fresh car on a fresh floor, driven three ticks at yaw 0 with this input; how far it went. */
    private static Vec3 drive(EntityType<?> type, float strafe, float forward) {
        ServerLevel level = TestGame.level();
        Entity car = TestGame.spawn(level, type, 0.5, 1.0, -3.5);
        ServerPlayer player = TestGame.player(level);
        player.interactOn(car, InteractionHand.MAIN_HAND);
        // Yaw 0 faces south (+z), the direction the assertions in
        // reverseGoesAtAQuarterAndStrafeAtHalfInEveryDrivenCar rely on.
        player.setYRot(0.0F);
        // xxa is the sideways input and zza the forward one; a negative zza means reverse.
        player.xxa = strafe;
        player.zza = forward;
        Vec3 start = car.position();
        for (int i = 0; i < 3; i++) {
            level.tick();
        }
        // Net displacement over the three ticks, not the final position.
        return car.position().subtract(start);
    }

    /**
     * Puts the stack in the main hand and uses it on the given face of pos through the server game
     * mode, as a real right-click would; returns the interaction result.
     */
    private static InteractionResult useOn(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit point is the block's centre; the face decides where the vehicle goes; false
        // marks a click from outside the block.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        return player.gameMode.useItemOn(player, player.level(), stack, InteractionHand.MAIN_HAND, hit);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> T reload(T entity) {
        TagValueOutput output = TagValueOutput.createWithoutContext();
        // Saved without the type id, since the type is known and used directly to create the copy.
        entity.saveWithoutId(output);
        // LOAD is the spawn reason for an entity being read from saved data.
        T loaded = (T) entity.getType().create(entity.level(), EntitySpawnReason.LOAD);
        loaded.load(TagValueInput.create(output.buildResult()));
        return loaded;
    }

    /**
     * Overwrites the mod's config file with toml and reloads the configs, so Config shows the new
     * values from here on.
     */
    private static void configure(String toml) throws IOException {
        // The config folder may not exist yet, for example after restoreDefaultConfig removed it.
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, toml);
        ModLoader.reloadConfigs();
    }

    /**
     * Every entity in the level that is an instance of type, subclasses included, in the order
     * getEntities gives them.
     */
    private static <T> List<T> all(Level level, Class<T> type) {
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Fails the test, naming the class, unless exactly one such entity exists, and returns it.
     */
    private static <T> T only(Level level, Class<T> type) {
        List<T> found = all(level, type);
        assertEquals(1, found.size(), type.getSimpleName());
        return found.get(0);
    }
}
