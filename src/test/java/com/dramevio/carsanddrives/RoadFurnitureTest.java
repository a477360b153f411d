/*
 * Drives road blocks, signs, traffic lights, lampposts, railroad arms and crossing lamps through
 * the calls a player's actions make. place and placeOn put a block item in the main hand, turn the
 * player to a yaw and use the item on the top face of a floor block, while use clicks a block with
 * an empty hand. Each test takes a fresh level and player from TestGame, and places things at
 * different x and z so they stay apart on the stone floor. The helpers row, visuallyOpen, dings
 * and dingTimes read back the result: the four blocks in front of an arm, the arm block entity's
 * open flag, and the ding sounds recorded in the level's played-sound list as ticks advance.
 */
package com.dramevio.carsanddrives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dramevio.carsanddrives.block.LATLDirectionalBlock;
import com.dramevio.carsanddrives.block.LamppostExtensionBlock;
import com.dramevio.carsanddrives.block.ModBlocks;
import com.dramevio.carsanddrives.block.ModSounds;
import com.dramevio.carsanddrives.block.RailroadArmExtensionBlock;
import com.dramevio.carsanddrives.block.RoadDirectionalBlock;
import com.dramevio.carsanddrives.block.TrafficLightBlock;
import com.dramevio.carsanddrives.block.TrafficLightBlock.Color;
import com.dramevio.carsanddrives.block.entity.LegacyLATLBlockEntity;
import com.dramevio.carsanddrives.block.entity.RoadSignBlockEntity;
import com.dramevio.carsanddrives.block.entity.TrafficLightBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * Road furniture placed, used and removed the way a player does it: a block item used on the top
 * of a block, an empty hand used on the block, redstone blocks put beside it, and level ticks.
 * Player yaw 0 heads south, 90 west, 180 north, 270 east.
 */
class RoadFurnitureTest {
    // ---- jobs ----

    @Test
    void roadsPlacePlainlyWhileCurvesAndLinesFaceThePlayer() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);

        // Plain road and intersection have no facing, so the placed state must equal the default
        // state exactly; x -4 and -2 keep them clear of the curve at 0 and the line at 2.
        assertEquals(ModBlocks.ROAD.get().defaultBlockState(), level.getBlockState(place(player, ModBlocks.ROAD.get(), 0, -4, 0)));
        assertEquals(ModBlocks.ROAD_INTERSECTION.get().defaultBlockState(),
            level.getBlockState(place(player, ModBlocks.ROAD_INTERSECTION.get(), 0, -2, 0)));
        // The front looks back at the player: heading west it faces east, heading north it faces south.
        BlockState curve = level.getBlockState(place(player, ModBlocks.ROAD_CURVE.get(), 90, 0, 0));
        assertTrue(curve.is(ModBlocks.ROAD_CURVE.get()));
        assertEquals(Direction.EAST, curve.getValue(RoadDirectionalBlock.FACING));
        BlockState line = level.getBlockState(place(player, ModBlocks.ROAD_LINE.get(), 180, 2, 0));
        assertTrue(line.is(ModBlocks.ROAD_LINE.get()));
        assertEquals(Direction.SOUTH, line.getValue(RoadDirectionalBlock.FACING));
    }

    @Test
    void everyRoadSignFacesThePlayerAndHostsTheSignBlockEntity() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);

        int x = -2;
        // The three signs with an item share one block entity type, which must accept each of them.
        for (Block sign : List.of(ModBlocks.TRAFFIC_LIGHT_SIGN.get(), ModBlocks.NO_ENTRY_SIGN.get(), ModBlocks.NO_STOPPING_SIGN.get())) {
            // The pre-increment yields the new value, so starting from -2 the three signs go at x
            // 0, 2 and 4 on the floor row z 0.
            BlockPos pos = place(player, sign, 270, x += 2, 0);
            assertTrue(level.getBlockState(pos).is(sign));
            // Yaw 270 heads east, so each sign faces back west toward the player.
            assertEquals(Direction.WEST, level.getBlockState(pos).getValue(RoadDirectionalBlock.FACING));
            assertInstanceOf(RoadSignBlockEntity.class, level.getBlockEntity(pos));
        }
    }

    @Test
    void aTrafficLightStandsUnderItsExtensionCyclesItsColourAndTakesTheExtensionWithIt() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);

        // Yaw 0 heads south, so the light faces north and starts on RED; placing it also sets a
        // traffic light extension in the block above.
        BlockPos pos = place(player, ModBlocks.TRAFFIC_LIGHT.get(), 0, 0, 0);
        assertEquals(Direction.NORTH, level.getBlockState(pos).getValue(TrafficLightBlock.FACING));
        assertEquals(Color.RED, level.getBlockState(pos).getValue(TrafficLightBlock.COLOR));
        assertTrue(level.getBlockState(pos.above()).is(ModBlocks.TRAFFIC_LIGHT_EXTENSION.get()));
        assertInstanceOf(TrafficLightBlockEntity.class, level.getBlockEntity(pos));

        List<Color> colours = new ArrayList<>();
        // Three empty-hand uses from RED step to GREEN, then YELLOW, then back to RED, so the
        // cycle wraps after three clicks.
        for (int i = 0; i < 3; i++) {
            use(player, pos);
            colours.add(level.getBlockState(pos).getValue(TrafficLightBlock.COLOR));
        }
        assertEquals(List.of(Color.GREEN, Color.YELLOW, Color.RED), colours);
        // The block entity is still there after the colour changes replaced the block state three
        // times.
        assertInstanceOf(TrafficLightBlockEntity.class, level.getBlockEntity(pos));

        // Breaking goes through the player's game mode, as breaking by hand does, and takes the
        // extension above with the light.
        assertTrue(player.gameMode.destroyBlock(pos));
        assertTrue(level.getBlockState(pos).isAir());
        assertTrue(level.getBlockState(pos.above()).isAir());
    }

    @Test
    void aLamppostLaysItsExtensionsTogglesItsLightFollowsRedstoneAndClearsUp() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);

        // A plain lamppost lays two extension blocks above itself, both with variant 0; the other
        // lamppost kinds use other variants, as a later test shows.
        BlockPos pos = place(player, ModBlocks.LATL_LAMPPOST.get(), 0, 0, 0);
        assertEquals(lamppostExtension(0), level.getBlockState(pos.above(1)));
        assertEquals(lamppostExtension(0), level.getBlockState(pos.above(2)));
        assertEquals(0, level.getBlockState(pos).getLightEmission());

        // Each empty-hand use flips the light between emission 0 and 15.
        use(player, pos);
        assertEquals(15, level.getBlockState(pos).getLightEmission());
        use(player, pos);
        assertEquals(0, level.getBlockState(pos).getLightEmission());

        // A redstone block to the east sets POWERED and lights the lamppost even though the last
        // click left it off.
        level.setBlockAndUpdate(pos.east(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        assertTrue(level.getBlockState(pos).getValue(LATLDirectionalBlock.POWERED));
        assertEquals(15, level.getBlockState(pos).getLightEmission());
        // Once the redstone goes, emission falls back to 0, the state the clicks had left.
        level.removeBlock(pos.east(), false);
        assertEquals(0, level.getBlockState(pos).getLightEmission());

        // Breaking the post clears both extensions above it.
        assertTrue(player.gameMode.destroyBlock(pos));
        assertTrue(level.getBlockState(pos.above(1)).isAir());
        assertTrue(level.getBlockState(pos.above(2)).isAir());
    }

    @Test
    void aRailroadArmOpensAndClosesByHandAndOpensWithADingOnRedstone() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);

        // Heading south, the arm turns a quarter clockwise to face west.
        BlockPos pos = place(player, ModBlocks.LATL_RR_ARM_LONG.get(), 0, 0, 0);
        assertEquals(Direction.WEST, level.getBlockState(pos).getValue(LATLDirectionalBlock.FACING));
        // The long arm lays three extensions along its facing, then the fourth place is air.
        assertEquals("EEE.", row(level, pos, Direction.WEST));
        // Closed, the arm blocks movement; visuallyOpen reads a flag on the block entity, which is
        // kept apart from the block state.
        assertFalse(level.getBlockState(pos).getCollisionShape(level, pos).isEmpty());
        assertFalse(visuallyOpen(level, pos));

        // Opening changes the block state at once: the extensions are gone and the collision shape
        // is empty before any tick.
        use(player, pos);
        assertTrue(LATLDirectionalBlock.isRailroadArmOpen(level.getBlockState(pos)));
        assertEquals("....", row(level, pos, Direction.WEST));
        assertTrue(level.getBlockState(pos).getCollisionShape(level, pos).isEmpty());
        level.tick(); // the server sends the arm's block event at the end of the tick
        // The block entity only reports itself open after that tick, so checking it before
        // level.tick() would fail.
        assertTrue(visuallyOpen(level, pos));

        use(player, pos);
        // Closing puts the three extensions back and the collision shape returns, again ahead of
        // the visual flag.
        assertEquals("EEE.", row(level, pos, Direction.WEST));
        assertFalse(level.getBlockState(pos).getCollisionShape(level, pos).isEmpty());
        level.tick();
        assertFalse(visuallyOpen(level, pos));

        // heard is the running count of dings so far; opening by redstone must add exactly one.
        long heard = dings(level);
        level.setBlockAndUpdate(pos.east(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        assertTrue(LATLDirectionalBlock.isRailroadArmOpen(level.getBlockState(pos)));
        assertEquals("....", row(level, pos, Direction.WEST));
        assertTrue(level.getBlockState(pos).getCollisionShape(level, pos).isEmpty());
        assertEquals(heard + 1, dings(level));
        level.tick();
        assertTrue(visuallyOpen(level, pos));
    }

    @Test
    void crossingLampsDingEveryTwelveTicksWhileSwitchedOn() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);

        // Placing the lamps alone plays no ding.
        BlockPos pos = place(player, ModBlocks.LATL_RR_CROSS_LAMPS.get(), 0, 0, 0);
        assertEquals(0, dings(level));
        use(player, pos);
        assertTrue(LATLDirectionalBlock.isRailroadCrossLampsActive(level.getBlockState(pos)));
        // Switching the lamps on plays a ding straight away, before any tick.
        assertTrue(dings(level) > 0);
        // dingTimes starts from the count already heard, so only later dings are listed; the
        // asserted game times 12, 24 and 36 are 12 ticks apart.
        assertEquals(List.of(12L, 24L, 36L), dingTimes(level, 40));

        use(player, pos);
        assertFalse(LATLDirectionalBlock.isRailroadCrossLampsActive(level.getBlockState(pos)));
        // Switched off, 30 more ticks bring no ding at all.
        assertEquals(List.of(), dingTimes(level, 30));
    }

    // ---- rules ----

    @Test
    void armExtensionsRunAlongTheFacingForEachLengthAndNeverOverOtherBlocks() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);

        // Each arm faces a quarter clockwise from the heading: heading west gives north, east
        // gives south, north gives east; the small, long and medium arms lay one, three and two
        // extensions.
        BlockPos small = place(player, ModBlocks.LATL_RR_ARM_SMALL.get(), 90, -5, -4);
        assertEquals(Direction.NORTH, level.getBlockState(small).getValue(LATLDirectionalBlock.FACING));
        assertEquals("E...", row(level, small, Direction.NORTH));
        BlockPos large = place(player, ModBlocks.LATL_RR_ARM_LONG.get(), 270, 4, -6);
        assertEquals(Direction.SOUTH, level.getBlockState(large).getValue(LATLDirectionalBlock.FACING));
        assertEquals("EEE.", row(level, large, Direction.SOUTH));
        BlockPos free = place(player, ModBlocks.LATL_RR_ARM_MEDIUM.get(), 180, -6, 5);
        assertEquals(Direction.EAST, level.getBlockState(free).getValue(LATLDirectionalBlock.FACING));
        assertEquals("EE..", row(level, free, Direction.EAST));

        // A block in the way stays, both when the arm lays its row and when it opens.
        level.setBlockAndUpdate(new BlockPos(-4, 1, 0), Blocks.STONE.defaultBlockState());
        // This arm stands at (-6, 1, 0) facing east; of its two places, x -5 gets an extension
        // while the stone at x -4 stays, giving E#.
        BlockPos blocked = place(player, ModBlocks.LATL_RR_ARM_MEDIUM.get(), 180, -6, 0);
        assertEquals("E#..", row(level, blocked, Direction.EAST));
        // Opening removes only the arm's own extension and leaves the stone; closing puts the
        // extension back in that single place.
        use(player, blocked);
        assertEquals(".#..", row(level, blocked, Direction.EAST));
        use(player, blocked);
        assertEquals("E#..", row(level, blocked, Direction.EAST));

        // Removing an arm clears its own row only.
        level.removeBlock(free, false);
        assertEquals("....", row(level, free, Direction.EAST));
        assertEquals("E#..", row(level, blocked, Direction.EAST));
    }

    @Test
    void redstoneAtTheStandBelowOpensTheArmAndLightsTheLampsUntilItGoes() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);

        // Crossing lamps as the stand, the arm on top of them (sneaking, so the lamps are not used).
        BlockPos lamps = place(player, ModBlocks.LATL_RR_CROSS_LAMPS.get(), 0, 0, 0);
        player.setShiftKeyDown(true);
        // The arm goes on the top of the lamps, one block up; yaw 0 gives it facing west like the
        // long arm earlier.
        BlockPos arm = placeOn(player, ModBlocks.LATL_RR_ARM_SMALL.get(), 0, lamps);
        player.setShiftKeyDown(false);
        assertEquals(lamps.above(), arm);
        assertEquals("E...", row(level, arm, Direction.WEST));
        assertFalse(LATLDirectionalBlock.isRailroadCrossLampsActive(level.getBlockState(lamps)));

        // The redstone touches the lamps, not the arm: the arm is powered through its stand.
        level.setBlockAndUpdate(lamps.east(), Blocks.REDSTONE_BLOCK.defaultBlockState());
        // A tick runs before the checks, which the block entity's open flag also needs, as the
        // hand-opened arm showed.
        level.tick();
        assertTrue(LATLDirectionalBlock.isRailroadCrossLampsActive(level.getBlockState(lamps)));
        assertTrue(level.getBlockState(arm).getValue(LATLDirectionalBlock.POWERED));
        // Powered through its stand, the arm opens: its one extension is gone and nothing blocks
        // movement.
        assertEquals("....", row(level, arm, Direction.WEST));
        assertTrue(level.getBlockState(arm).getCollisionShape(level, arm).isEmpty());
        assertTrue(visuallyOpen(level, arm));
        List<Long> times = dingTimes(level, 30);
        // Two consecutive ding times 12 apart show the lamps keep the same rhythm when driven by
        // redstone.
        assertEquals(12L, times.get(1) - times.get(0));

        // With the redstone gone and a tick run, the lamps stop, the arm closes, its extension
        // returns and no more dings play.
        level.removeBlock(lamps.east(), false);
        level.tick();
        assertFalse(LATLDirectionalBlock.isRailroadCrossLampsActive(level.getBlockState(lamps)));
        assertFalse(LATLDirectionalBlock.isRailroadArmOpen(level.getBlockState(arm)));
        assertEquals("E...", row(level, arm, Direction.WEST));
        assertFalse(visuallyOpen(level, arm));
        assertEquals(List.of(), dingTimes(level, 30));
    }

    @Test
    void eachLamppostKindMarksItsExtensionsAndTheSimpleOnesPostFollowsItsFacing() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);

        // The double lamppost marks both its extensions with variant 1, and the simple lamppost
        // below uses variant 2.
        BlockPos twin = place(player, ModBlocks.LATL_DOUBLE_LAMPPOST.get(), 0, -4, 0);
        assertEquals(lamppostExtension(1), level.getBlockState(twin.above(1)));
        assertEquals(lamppostExtension(1), level.getBlockState(twin.above(2)));

        // A lamppost faces the player's heading.
        BlockPos north = place(player, ModBlocks.LATL_SIMPLE_LAMPPOST.get(), 180, 0, 0);
        assertEquals(lamppostExtension(2), level.getBlockState(north.above(1)));
        assertEquals(lamppostExtension(2), level.getBlockState(north.above(2)));
        BlockState northState = level.getBlockState(north);
        assertEquals(Direction.NORTH, northState.getValue(LATLDirectionalBlock.FACING));
        // Facing north, the simple post's pole spans x 6/16 to 9/16 and z 7/16 to 10/16, and the
        // outline and collision shapes share these bounds.
        AABB northPost = new AABB(6 / 16.0, 0, 7 / 16.0, 9 / 16.0, 1, 10 / 16.0);
        assertEquals(northPost, northState.getShape(level, north).bounds());
        assertEquals(northPost, northState.getCollisionShape(level, north).bounds());

        BlockPos east = place(player, ModBlocks.LATL_SIMPLE_LAMPPOST.get(), 270, 4, 0);
        assertEquals(Direction.EAST, level.getBlockState(east).getValue(LATLDirectionalBlock.FACING));
        // Facing east moves the pole to z 6/16 to 9/16 while x stays at 6/16 to 9/16, so the pole
        // follows the facing.
        assertEquals(new AABB(6 / 16.0, 0, 6 / 16.0, 9 / 16.0, 1, 9 / 16.0), level.getBlockState(east).getShape(level, east).bounds());
        // The other lampposts keep their centred pole.
        assertEquals(0.40625, level.getBlockState(twin).getShape(level, twin).min(Direction.Axis.X));
    }

    @Test
    void aTrafficLightNeverReplacesNorRemovesABlockAboveIt() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);

        BlockPos above = new BlockPos(0, 2, 0);
        // The stone sits where the traffic light's extension would go, one above the light at (0,
        // 1, 0).
        level.setBlockAndUpdate(above, Blocks.STONE.defaultBlockState());
        // The light is still placed, yet the stone is not replaced by an extension.
        BlockPos pos = place(player, ModBlocks.TRAFFIC_LIGHT.get(), 0, 0, 0);
        assertTrue(level.getBlockState(pos).is(ModBlocks.TRAFFIC_LIGHT.get()));
        assertTrue(level.getBlockState(above).is(Blocks.STONE));
        // Removing the light leaves the stone in place as well.
        level.removeBlock(pos, false);
        assertTrue(level.getBlockState(above).is(Blocks.STONE));
    }

    // ---- helpers ----

    /** Places the block by using its item on the top of the floor block at (x, 0, z); returns where it went. */
    private static BlockPos place(ServerPlayer player, Block block, float yaw, int x, int z) {
        // The floor's top face is at y 1, so the block lands at (x, 1, z).
        return placeOn(player, block, yaw, new BlockPos(x, 0, z));
    }

    /**
     * Holds one item of the block, turns the player to yaw and uses the item on the top face of
     * below, so the block should appear one up; the hand is emptied again so a later use clicks
     * bare-handed, and the assert fails the test here if the placement did not happen.
     */
    private static BlockPos placeOn(ServerPlayer player, Block block, float yaw, BlockPos below) {
        ItemStack stack = new ItemStack(block.asItem());
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.setYRot(yaw);
        player.gameMode.useItemOn(player, player.level(), stack, InteractionHand.MAIN_HAND, topOf(below));
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        assertTrue(player.level().getBlockState(below.above()).is(block), "placed " + block);
        return below.above();
    }

    /** Right-clicks the block with an empty hand. */
    private static void use(ServerPlayer player, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // The hit targets pos itself, so the click reaches the block's own use action.
        player.gameMode.useItemOn(player, player.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND, topOf(pos));
    }

    private static BlockHitResult topOf(BlockPos pos) {
        // The hit point is the middle of the top face: x and z offset by 0.5 and y one above the
        // block's base; the false marks a click from outside the block.
        return new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5), Direction.UP, pos, false);
    }

    private static BlockState lamppostExtension(int variant) {
        return ModBlocks.LAMPPOST_EXTENSION.get().defaultBlockState().setValue(LamppostExtensionBlock.VARIANT, variant);
    }

    /** The four blocks out from an arm: E an extension facing that way, . air, # anything else. */
    private static String row(ServerLevel level, BlockPos arm, Direction facing) {
        // The expected extension carries the same facing, so an extension facing elsewhere shows
        // as #; comparing with == holds because block states are shared single instances.
        BlockState extension = ModBlocks.RAILROAD_ARM_EXTENSION.get().defaultBlockState().setValue(RailroadArmExtensionBlock.FACING, facing);
        StringBuilder row = new StringBuilder();
        for (int distance = 1; distance <= 4; distance++) {
            BlockState state = level.getBlockState(arm.relative(facing, distance));
            // Air gives '.', anything else, including a differently facing extension, gives '#'.
            row.append(state == extension ? 'E' : state.isAir() ? '.' : '#');
        }
        return row.toString();
    }

    private static boolean visuallyOpen(ServerLevel level, BlockPos pos) {
        // assertInstanceOf fails the test if the block entity is missing or of another type, and
        // returns it cast so the flag can be read.
        return assertInstanceOf(LegacyLATLBlockEntity.class, level.getBlockEntity(pos)).isRailroadArmVisuallyOpen();
    }

    private static long dings(ServerLevel level) {
        // All three ding sounds count alike; which one plays does not change the tally.
        Set<SoundEvent> dings = Set.of(ModSounds.RRDING1.get(), ModSounds.RRDING2.get(), ModSounds.RRDING3.get());
        // The count covers every sound the level has played so far, so callers compare before and
        // after rather than read an absolute value.
        return level.playedSounds.stream().filter(sound -> dings.contains(sound.sound())).count();
    }

    /** Ticks the level and lists the game times at which a ding was heard. */
    private static List<Long> dingTimes(ServerLevel level, int ticks) {
        List<Long> times = new ArrayList<>();
        // Starting from the dings already heard keeps a ding from before the call out of the list.
        long heard = dings(level);
        for (int i = 0; i < ticks; i++) {
            level.tick();
            // At most one time is recorded per tick even if several dings play in it, and heard
            // moves up to the new total.
            if (dings(level) > heard) {
                times.add(level.getGameTime());
                heard = dings(level);
            }
        }
        return times;
    }
}
