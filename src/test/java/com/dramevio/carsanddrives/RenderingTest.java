/*
 * Spawns vehicles and places blocks in a test server level, then passes them through the client's
 * entity and block-entity render dispatchers into a fresh SubmitNodeStorage, and checks what was
 * recorded: model class and instance, texture path, pose scale, part rotations and extra item
 * submissions. The two render helpers differ only in dispatcher; the block-entity one takes
 * several block entities so they share one frame in call order. use simulates an empty-handed
 * right-click through the player's game mode and tick advances the level, so state changes made on
 * the server side are seen by the next render. Heights measures the vertical extent of a model
 * part from the vertices it emits.
 */
package com.dramevio.carsanddrives;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dramevio.carsanddrives.block.LATLDirectionalBlock;
import com.dramevio.carsanddrives.block.ModBlocks;
import com.dramevio.carsanddrives.client.model.Model313;
import com.dramevio.carsanddrives.client.model.ModelBlueCar;
import com.dramevio.carsanddrives.client.model.ModelCar;
import com.dramevio.carsanddrives.client.model.ModelDirtbike;
import com.dramevio.carsanddrives.client.model.ModelFerfari;
import com.dramevio.carsanddrives.client.model.ModelJeep;
import com.dramevio.carsanddrives.client.model.ModelMinecedes;
import com.dramevio.carsanddrives.client.model.ModelOldCar;
import com.dramevio.carsanddrives.client.model.ModelOldRaceCar;
import com.dramevio.carsanddrives.client.model.ModelTruck;
import com.dramevio.carsanddrives.client.model.ModelVan;
import com.dramevio.carsanddrives.client.model.ModelYellowCar;
import com.dramevio.carsanddrives.client.model.ModelaackertsCar;
import com.dramevio.carsanddrives.entity.EntityDirtbike;
import com.dramevio.carsanddrives.entity.EntityJeep;
import com.dramevio.carsanddrives.entity.EntityTruck;
import com.dramevio.carsanddrives.entity.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Renders through the renderers the host made on load, recording what they submit. */
class RenderingTest {
    /**
     * Every expected texture is appended to this prefix, e.g. entity/car.png is compared as
     * carsanddrives:textures/entity/car.png against the submitted location's string form.
     */
    private static final String TEXTURES = "carsanddrives:textures/";

    /**
     * Expected model class, texture path under TEXTURES, and the uniform x/y scale of the
     * submitted pose; the five dirt bikes share one model class and differ only by texture.
     */
    private record Vehicle(DeferredHolder<EntityType<?>, ? extends EntityType<?>> type, Class<?> model, String texture, float scale) {
    }

    @Test
    void everyVehicleRendererSubmitsItsModelWithItsTexture() {
        List<Vehicle> vehicles = List.of(
            new Vehicle(ModEntities.CAR_313, Model313.class, "entity/313.png", 1.0F),
            new Vehicle(ModEntities.aackertscar, ModelaackertsCar.class, "entity/guestcar.png", 1.0F),
            new Vehicle(ModEntities.BLUE_CAR, ModelBlueCar.class, "entity/blue_car.png", 1.0F),
            new Vehicle(ModEntities.CAR, ModelCar.class, "entity/car.png", 1.0F),
            new Vehicle(ModEntities.FERFARI, ModelFerfari.class, "entity/ferfari.png", 1.0F),
            new Vehicle(ModEntities.JEEP, ModelJeep.class, "entity/jeep.png", 1.0F),
            new Vehicle(ModEntities.MINECEDES, ModelMinecedes.class, "entity/minecedes.png", 1.0F),
            new Vehicle(ModEntities.OLD_CAR, ModelOldCar.class, "entity/oldcar.png", 1.0F),
            new Vehicle(ModEntities.OLD_RACE_CAR, ModelOldRaceCar.class, "entity/oldracecar.png", 1.0F),
            new Vehicle(ModEntities.TRUCK, ModelTruck.class, "entity/truck.png", 1.0F),
            new Vehicle(ModEntities.VAN, ModelVan.class, "entity/van.png", 1.0F),
            new Vehicle(ModEntities.YELLOW_CAR, ModelYellowCar.class, "entity/yellow_car.png", 1.0F),
            new Vehicle(ModEntities.BLUE_DIRTBIKE, ModelDirtbike.class, "entity/dirtbike/blue.png", 1.35F),
            new Vehicle(ModEntities.RED_DIRTBIKE, ModelDirtbike.class, "entity/dirtbike/red.png", 1.35F),
            new Vehicle(ModEntities.GREEN_DIRTBIKE, ModelDirtbike.class, "entity/dirtbike/green.png", 1.35F),
            new Vehicle(ModEntities.GOLD_DIRTBIKE, ModelDirtbike.class, "entity/dirtbike/gold.png", 1.35F),
            new Vehicle(ModEntities.PURPLE_DIRTBIKE, ModelDirtbike.class, "entity/dirtbike/purple.png", 1.35F));
        ServerLevel level = TestGame.level();
        // Rejects a list that names one entity type twice, so the seventeen rows stay seventeen
        // distinct types.
        assertEquals(17, vehicles.stream().map(Vehicle::type).distinct().count());

        for (Vehicle vehicle : vehicles) {
            // Every vehicle is spawned at the same spot; each render writes into its own storage,
            // so earlier vehicles do not appear in later frames.
            Entity entity = TestGame.spawn(level, vehicle.type().get(), 0.5, 1.0, 0.5);
            SubmitNodeStorage frame = render(entity);

            String name = vehicle.type().getId().toString();
            // Exactly one submission of any kind, so the models().get(0) below is the whole frame
            // and nothing else was drawn.
            assertEquals(1, frame.submissions.size(), name);
            SubmitNodeStorage.ModelSubmission submitted = frame.models().get(0);
            // The cast requires each vehicle's renderer to be a LivingEntityRenderer; assertSame
            // then checks that the submitted model is that renderer's own model instance.
            LivingEntityRenderer<?, ?, ?> renderer = (LivingEntityRenderer<?, ?, ?>) dispatcher().getRenderer(entity);
            assertSame(renderer.getModel(), submitted.model(), name);
            assertEquals(vehicle.model(), submitted.model().getClass(), name);
            assertEquals(TEXTURES + vehicle.texture(), submitted.texture().toString(), name);
            // The scale is read back from the submitted pose matrix; only x and y are compared
            // with the expected value.
            Vector3f scale = submitted.pose().getScale(new Vector3f());
            assertEquals(vehicle.scale(), scale.x, 1.0E-4F, name);
            assertEquals(vehicle.scale(), scale.y, 1.0E-4F, name);
        }
    }

    @Test
    void aJeepVariantDrawsItsOwnTextureAndABlankOneTheDefault() {
        ServerLevel level = TestGame.level();
        EntityJeep jeep = TestGame.spawn(level, ModEntities.JEEP.get(), 0.5, 1.0, 0.5);

        jeep.setJeepVariant("red_jeep");
        assertEquals(TEXTURES + "entity/red_jeep.png", render(jeep).models().get(0).texture().toString());
        // A whitespace-only variant counts as blank and falls back to the plain jeep texture, as
        // an unset variant would.
        jeep.setJeepVariant(" ");
        assertEquals(TEXTURES + "entity/jeep.png", render(jeep).models().get(0).texture().toString());
    }

    @Test
    void aDrivenVehicleTurnsItsWheels() {
        // A fresh level and player per type, so no vehicle from an earlier iteration stands in the
        // way or is ridden.
        for (DeferredHolder<EntityType<?>, ? extends EntityType<?>> type : ModEntities.ENTITY_TYPES.getEntries()) {
            if (type.get() == ModEntities.CAR.get()) {
                continue; // the plain car's model is a blank placeholder without wheels
            }
            ServerLevel level = TestGame.level();
            ServerPlayer player = TestGame.player(level);
            Entity vehicle = TestGame.spawn(level, type.get(), 0.5, 1.0, 0.5);
            // Dirt bikes name their wheel front_wheel; the other vehicle models name it
            // radlinksvorne.
            String wheel = vehicle instanceof EntityDirtbike ? "front_wheel" : "radlinksvorne";
            // The wheel rotation is sampled before anyone boards, then again after five ticks of
            // full forward input.
            float standing = render(vehicle).models().get(0).partPose(wheel).xRot();

            player.interactOn(vehicle, InteractionHand.MAIN_HAND);
            assertSame(vehicle, player.getVehicle(), type.getId().toString());
            player.zza = 1.0F;
            for (int i = 0; i < 5; i++) {
                level.tick();
            }

            // The vehicle must have moved more than half a block horizontally from its spawn
            // point, so the wheel check follows real motion and not input alone.
            assertTrue(Math.hypot(vehicle.getX() - 0.5, vehicle.getZ() - 0.5) > 0.5, type.getId() + " did not move");
            float moving = render(vehicle).models().get(0).partPose(wheel).xRot();
            assertEquals(0.0F, standing, type.getId().toString());
            // A standing vehicle's wheel is at exactly zero, while a moving one must have turned
            // by more than 0.05 radians.
            assertTrue(Math.abs(moving) > 0.05F, type.getId() + " wheel at " + moving);
        }
    }

    @Test
    void aTruckWithAChestAlsoSubmitsTheChestItem() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        EntityTruck loaded = TestGame.spawn(level, ModEntities.TRUCK.get(), 0.5, 1.0, 0.5);
        // The bare truck stands five blocks away and is never clicked, giving the frame without a
        // chest to compare against.
        EntityTruck bare = TestGame.spawn(level, ModEntities.TRUCK.get(), -4.5, 1.0, 0.5);
        // Right-clicking with a chest in hand loads it onto the truck instead of seating the
        // player.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.CHEST));
        player.interactOn(loaded, InteractionHand.MAIN_HAND);

        SubmitNodeStorage withChest = render(loaded);
        assertEquals(1, withChest.models().size());
        assertEquals(1, withChest.items().size());
        assertTrue(withChest.items().get(0).stack().is(Items.CHEST));
        // Lifted onto the bed: 0.87 above the truck's origin.
        assertEquals(0.87F, withChest.items().get(0).pose().m31(), 1.0E-4F);

        SubmitNodeStorage without = render(bare);
        assertEquals(1, without.models().size());
        assertTrue(without.items().isEmpty());
    }

    @Test
    void theSignRendererPicksTheTextureByBlock() {
        ServerLevel level = TestGame.level();
        Block[] signs = {ModBlocks.TRAFFIC_SIGN.get(), ModBlocks.TRAFFIC_LIGHT_SIGN.get(), ModBlocks.NO_ENTRY_SIGN.get(),
            ModBlocks.NO_STOPPING_SIGN.get()};
        BlockEntity[] signEntities = new BlockEntity[signs.length];
        for (int i = 0; i < signs.length; i++) {
            // x = 2i - 4 places the four signs at -4, -2, 0 and 2, one empty block apart.
            BlockPos pos = new BlockPos(2 * i - 4, 1, 0);
            level.setBlock(pos, signs[i].defaultBlockState(), Block.UPDATE_ALL);
            signEntities[i] = level.getBlockEntity(pos);
        }

        // All four signs are rendered into one frame, so the texture list follows the order of the
        // signs array.
        List<String> textures = render(signEntities).modelParts().stream().map(part -> part.texture().toString()).toList();

        assertEquals(List.of(TEXTURES + "entity/road_sign.png", TEXTURES + "entity/traffic_light_sign.png",
            TEXTURES + "entity/no_entry_sign.png", TEXTURES + "entity/no_stopping_sign.png"), textures);
    }

    @Test
    void theTrafficLightRendererFollowsTheColourAPlayerCycles() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        BlockPos pos = new BlockPos(0, 1, 0);
        level.setBlock(pos, ModBlocks.TRAFFIC_LIGHT.get().defaultBlockState(), Block.UPDATE_ALL);
        BlockEntity light = level.getBlockEntity(pos);

        // A new light starts red, and each use steps it on: red, then green, then yellow.
        assertEquals(TEXTURES + "block/traffic_light_red.png", texture(light));
        use(player, pos);
        assertEquals(TEXTURES + "block/traffic_light_green.png", texture(light));
        use(player, pos);
        assertEquals(TEXTURES + "block/traffic_light_yellow.png", texture(light));

        // The light stands on its own block, its lowest cap above the foot of its back plate.
        SubmitNodeStorage.ModelPartSubmission drawn = render(light).modelParts().get(0);
        // The submitted pose is copied into a fresh stack so the part draws in block space and
        // Heights records y values relative to the light's own block.
        PoseStack poseStack = new PoseStack();
        poseStack.last().pose().set(drawn.pose());
        Heights whole = new Heights();
        drawn.part().render(poseStack, whole, 0, 0);
        assertEquals(0.0F, whole.lowest, 1.0E-5F);
        assertEquals(0.6875F, whole.highest, 1.0E-5F);
        Heights cap = new Heights();
        // Rendering a child on its own skips its parent's transform, so the parent's translation
        // and rotation are pushed first; without this the cap's heights would be in the parent's
        // local space.
        drawn.part().translateAndRotate(poseStack);
        drawn.part().getChild("Cap1pt1_6").render(poseStack, cap, 0, 0);
        assertEquals(0.1875F, cap.lowest, 1.0E-5F);
        assertEquals(0.25F, cap.highest, 1.0E-5F);
    }

    /** Keeps the lowest and highest y of the vertices a part draws. */
    private static final class Heights implements VertexConsumer {
        /**
         * Both bounds start at the opposite extreme so the first vertex sets each; if no vertex is
         * drawn they stay at these values.
         */
        float lowest = Float.MAX_VALUE;
        float highest = -Float.MAX_VALUE;

        /**
         * Only vertex positions matter here; the other setters drop their arguments and return
         * this so chained vertex calls keep working.
         */
        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            lowest = Math.min(lowest, y);
            highest = Math.max(highest, y);
            return this;
        }

        @Override
        public VertexConsumer setColor(int argb) {
            return this;
        }

        @Override
        public VertexConsumer setUv(float u, float v) {
            return this;
        }

        @Override
        public VertexConsumer setOverlay(int overlay) {
            return this;
        }

        @Override
        public VertexConsumer setLight(int light) {
            return this;
        }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            return this;
        }
    }

    @Test
    void aRailroadArmIsDrawnWithTheOpenOrClosedModelAndTexture() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        // Two copies of the same arm block ten blocks apart; only the first one is used, the
        // second stays closed.
        BlockPos openPos = new BlockPos(-6, 1, -6);
        BlockPos closedPos = new BlockPos(4, 1, -6);
        level.setBlock(openPos, ModBlocks.LATL_RR_ARM_LONG.get().defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(closedPos, ModBlocks.LATL_RR_ARM_LONG.get().defaultBlockState(), Block.UPDATE_ALL);
        BlockEntity open = level.getBlockEntity(openPos);
        BlockEntity closed = level.getBlockEntity(closedPos);

        // Before any use the arm draws its closed texture with the pole unrotated.
        SubmitNodeStorage.ModelPartSubmission before = render(open).modelParts().get(0);
        assertEquals(TEXTURES + "block/latl/latl_rr_arm_long.png", before.texture().toString());
        assertEquals(0.0F, before.partPose("PoleLights_6").zRot());

        use(player, openPos);
        level.tick(); // the server runs the arm's block event at the end of the tick
        assertTrue(LATLDirectionalBlock.isRailroadArmOpen(level.getBlockState(openPos)));
        // One frame: the open arm, then a closed one of the same block drawn after it.
        List<SubmitNodeStorage.ModelPartSubmission> frame = render(open, closed).modelParts();
        assertEquals(TEXTURES + "block/latl/latl_rr_arm_on1.png", frame.get(0).texture().toString());
        assertEquals(1.308997F, frame.get(0).partPose("PoleLights_6").zRot(), 1.0E-6F);
        assertEquals(0.6457718F, frame.get(0).partPose("LeftHandle_7").zRot(), 1.0E-6F);
        assertEquals(TEXTURES + "block/latl/latl_rr_arm_long.png", frame.get(1).texture().toString());
        // The closed arm is drawn after the open one with the same model, so a zero here shows the
        // open arm's rotations are not carried into the next draw.
        assertEquals(0.0F, frame.get(1).partPose("PoleLights_6").zRot());
        assertEquals(-0.6632252F, frame.get(1).partPose("LeftHandle_7").zRot(), 1.0E-6F);
    }

    @Test
    void activeCrossingLampsAlternateTheirLitTexturesEveryTenTicks() {
        ServerLevel level = TestGame.level();
        ServerPlayer player = TestGame.player(level);
        BlockPos pos = new BlockPos(0, 1, 0);
        level.setBlock(pos, ModBlocks.LATL_RR_CROSS_LAMPS.get().defaultBlockState(), Block.UPDATE_ALL);
        BlockEntity lamps = level.getBlockEntity(pos);
        String off = TEXTURES + "block/latl/latl_rr_cross_lamps.png";
        String on1 = TEXTURES + "block/latl/latl_rr_light_on1.png";
        String on2 = TEXTURES + "block/latl/latl_rr_light_on2.png";

        // Lamps start unlit; one use lights them while the game time is still 0.
        assertEquals(off, texture(lamps));
        use(player, pos);
        assertEquals(0L, level.getGameTime());
        assertEquals(on1, texture(lamps));
        // Ticks 1 to 9 keep the first lit texture, the tenth tick switches to the second, and ten
        // more ticks (at time 20) switch back.
        tick(level, 9);
        assertEquals(on1, texture(lamps));
        tick(level, 1);
        assertEquals(on2, texture(lamps));
        tick(level, 9);
        assertEquals(on2, texture(lamps));
        tick(level, 1);
        assertEquals(on1, texture(lamps));

        // A second use turns the lamps off again whatever texture they were showing.
        use(player, pos);
        assertEquals(off, texture(lamps));
    }

    private static EntityRenderDispatcher dispatcher() {
        return Minecraft.getInstance().getEntityRenderDispatcher();
    }

    private static SubmitNodeStorage render(Entity entity) {
        SubmitNodeStorage storage = new SubmitNodeStorage();
        // Partial tick 1.0 and a camera at the origin; each call gets its own storage, so frames
        // never mix.
        dispatcher().submit(dispatcher().extractEntity(entity, 1.0F), new CameraRenderState(), 0.0, 0.0, 0.0, new PoseStack(), storage);
        return storage;
    }

    private static SubmitNodeStorage render(BlockEntity... blockEntities) {
        BlockEntityRenderDispatcher dispatcher = Minecraft.getInstance().getBlockEntityRenderDispatcher();
        SubmitNodeStorage storage = new SubmitNodeStorage();
        for (BlockEntity blockEntity : blockEntities) {
            BlockEntityRenderState state = dispatcher.tryExtractRenderState(blockEntity, 1.0F, null);
            // A block entity without a renderer fails here with its type named, instead of with a
            // null pointer in submit.
            assertNotNull(state, "no renderer for " + blockEntity.getType());
            dispatcher.submit(state, new PoseStack(), storage, new CameraRenderState());
        }
        return storage;
    }

    private static String texture(BlockEntity blockEntity) {
        List<SubmitNodeStorage.ModelPartSubmission> parts = render(blockEntity).modelParts();
        // The single-texture helper insists on exactly one submitted model part, so a block that
        // drew two parts fails here.
        assertEquals(1, parts.size());
        return parts.get(0).texture().toString();
    }

    private static void use(ServerPlayer player, BlockPos pos) {
        // An empty-handed right-click on the block's top face, aimed at its centre, as the
        // player's game mode would handle it.
        player.gameMode.useItemOn(player, player.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
            new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Each level tick advances game time by one, which the lamp test counts on.
            level.tick();
        }
    }
}
