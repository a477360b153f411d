package com.dramevio.carsanddrives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dramevio.carsanddrives.entity.EntityMinecedes;
import com.dramevio.carsanddrives.entity.ModEntities;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The headlights key (F) on the client, the toggle payload it sends, and the server's light block.
 * The server side is a ServerLevel with a ServerPlayer in a car; the client side is the LocalPlayer in a
 * client copy of a car, connected to the server as that ServerPlayer.
 */
class HeadlightsTest {
    private static final InputConstants.Key F = InputConstants.getKey(70, 0);
    private final Minecraft minecraft = Minecraft.getInstance();

    @AfterEach
    void leaveTheClient() {
        minecraft.level = null;
        minecraft.player = null;
        minecraft.screen = null;
        KeyMapping.releaseAll();
        NetworkRegistry.connect(null);
    }

    @Test
    void pressingTheKeyWhileDrivingAMinecedesTogglesItsLightsAndTheLightFollowsTheCar() {
        ServerLevel level = TestGame.level();
        EntityMinecedes car = TestGame.spawn(level, ModEntities.MINECEDES.get(), 0.5, 1.0, -4.5);
        ServerPlayer driver = board(level, car);
        clientRides(ModEntities.MINECEDES.get());

        press();
        level.tick();
        assertTrue(car.areHeadlightsOn());
        assertEquals(List.of("Headlights on"), messages(driver));
        BlockPos first = above(car);
        assertEquals(15, lightLevel(level, first));

        driver.zza = 1.0F;
        for (int i = 0; i < 40 && above(car).equals(first); i++) {
            level.tick();
        }
        driver.zza = 0.0F;
        assertNotEquals(first, above(car), "the car was driven into another block");
        assertEquals(15, lightLevel(level, above(car)));
        assertTrue(level.getBlockState(first).isAir(), "the old light goes");

        BlockPos last = above(car);
        press();
        level.tick();
        assertFalse(car.areHeadlightsOn());
        assertEquals(List.of("Headlights on", "Headlights off"), messages(driver));
        assertTrue(level.getBlockState(last).isAir());
    }

    @Test
    void theLightHasTheCarsLevelNeverReplacesABlockAndGoesWithTheCar() {
        ServerLevel level = TestGame.level();
        EntityMinecedes yellow = TestGame.spawn(level, ModEntities.YELLOW_CAR.get(), -4.5, 1.0, -4.5);
        board(level, yellow);
        clientRides(ModEntities.YELLOW_CAR.get());
        press();
        level.tick();
        assertTrue(yellow.areHeadlightsOn());
        BlockPos yellowLight = above(yellow);
        assertEquals(11, lightLevel(level, yellowLight));

        yellow.discard();
        assertTrue(level.getBlockState(yellowLight).isAir(), "removing the car removes its light");

        // A block that took the light's place is neither overwritten nor removed with the car.
        EntityMinecedes car = TestGame.spawn(level, ModEntities.MINECEDES.get(), 4.5, 1.0, -4.5);
        board(level, car);
        clientRides(ModEntities.MINECEDES.get());
        press();
        level.tick();
        BlockPos light = above(car);
        assertEquals(15, lightLevel(level, light));
        level.setBlock(light, Blocks.STONE.defaultBlockState(), 3);
        level.tick();
        assertTrue(level.getBlockState(light).is(Blocks.STONE));
        car.discard();
        assertTrue(level.getBlockState(light).is(Blocks.STONE));
    }

    @Test
    void onlyTheDriverOfAHeadlightCarTogglesAndOnlyWithNoScreenOpen() {
        ServerLevel level = TestGame.level();
        EntityMinecedes car = TestGame.spawn(level, ModEntities.MINECEDES.get(), 0.5, 1.0, -4.5);
        ServerPlayer driver = board(level, car);

        // A press with a screen open is dropped, and does not fire once the screen closes.
        clientRides(ModEntities.MINECEDES.get());
        minecraft.screen = new Screen(Component.literal("inventory"));
        press();
        minecraft.screen = null;
        minecraft.tick();
        level.tick();
        assertFalse(car.areHeadlightsOn());

        // In a car without headlights the client sends nothing: the server still seats the sender in
        // the minecedes, so a payload that went out would light it.
        clientRides(ModEntities.CAR.get());
        press();
        assertFalse(car.areHeadlightsOn());

        // A rider who is not driving is turned away by the server.
        ServerPlayer passenger = TestGame.player(level);
        assertTrue(passenger.startRiding(car, true));
        assertEquals(driver, car.getControllingPassenger());
        NetworkRegistry.connect(passenger);
        clientRides(ModEntities.MINECEDES.get());
        press();
        level.tick();
        assertFalse(car.areHeadlightsOn());
        assertTrue(level.getBlockState(above(car)).isAir());
        assertEquals(List.of(), messages(driver));
        assertEquals(List.of(), messages(passenger));

        NetworkRegistry.connect(driver);
        press();
        assertTrue(car.areHeadlightsOn(), "the driver still can");
    }

    /** The player right-clicks the car to sit in it, and the client joins the server as that player. */
    private static ServerPlayer board(ServerLevel level, EntityMinecedes car) {
        ServerPlayer player = TestGame.player(level);
        player.interactOn(car, InteractionHand.MAIN_HAND);
        assertEquals(player, car.getControllingPassenger());
        NetworkRegistry.connect(player);
        return player;
    }

    /** The client's own world: its player sits in a client copy of a car of this type. */
    private void clientRides(EntityType<? extends EntityMinecedes> type) {
        ClientLevel clientLevel = new ClientLevel();
        EntityMinecedes car = type.create(clientLevel, EntitySpawnReason.COMMAND);
        clientLevel.addFreshEntity(car);
        LocalPlayer player = new LocalPlayer(clientLevel);
        clientLevel.addFreshEntity(player);
        assertTrue(player.startRiding(car));
        minecraft.level = clientLevel;
        minecraft.player = player;
    }

    private void press() {
        KeyMapping.click(F);
        minecraft.tick();
    }

    private static BlockPos above(EntityMinecedes car) {
        return BlockPos.containing(car.getX(), car.getY() + 1.0, car.getZ());
    }

    private static int lightLevel(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return state.is(Blocks.LIGHT) ? state.getValue(LightBlock.LEVEL) : -1;
    }

    private static List<String> messages(Player player) {
        return player.messages.stream().map(Component::getString).toList();
    }
}
