// Stand-in for Minecraft: the client - player, screen and level, key mappings, the client tick and loaded renderers.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public LocalPlayer player;
    @Nullable
    public Screen screen;
    @Nullable
    public ClientLevel level;
    /** What the crosshair points at. */
    @Nullable
    public HitResult hitResult;
    public final Options options = new Options();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    private EntityModelSet entityModels = EntityModelSet.EMPTY;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** One client tick: ClientTickEvent.Pre, the client level's tick (if any), ClientTickEvent.Post. */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (level != null) {
            level.tick();
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /**
     * A left-click (the attack key; private in the game) on what hitResult holds: attack the entity,
     * start breaking the block (NeoForge's LeftClickBlock), or swing at nothing (LeftClickEmpty).
     */
    public void startAttack() {
        if (player == null || hitResult == null) {
            return;
        }
        if (hitResult instanceof EntityHitResult entityHit) {
            player.attack(entityHit.getEntity());
        } else if (hitResult instanceof BlockHitResult blockHit && hitResult.getType() == HitResult.Type.BLOCK
                && !player.level().getBlockState(blockHit.getBlockPos()).isAir()) {
            NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player));
        } else {
            NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
        }
    }

    /** Stand-in host entry: key mappings registered on the mod bus go into options.keyMappings. */
    public void registerKeyMappings(IEventBus modBus) {
        modBus.post(new RegisterKeyMappingsEvent(options));
        KeyMapping.resetMapping();
    }

    /**
     * Stand-in host entry, as on resource load: collect layer definitions, then renderer providers, from
     * the mod bus, bake the layers and create every renderer (a layer nobody registered fails to bake).
     */
    public void loadRenderers(IEventBus modBus) {
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layerSuppliers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layerSuppliers));
        Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
        layerSuppliers.forEach((location, supplier) -> layers.put(location, supplier.get()));
        entityModels = new EntityModelSet(layers);

        Map<EntityType<?>, EntityRendererProvider<?>> entityProviders = new LinkedHashMap<>();
        Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> blockEntityProviders = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(entityProviders, blockEntityProviders));
        entityRenderDispatcher.createRenderers(entityProviders,
                new EntityRendererProvider.Context(itemModelResolver, entityModels));
        blockEntityRenderDispatcher.createRenderers(blockEntityProviders,
                new BlockEntityRendererProvider.Context(entityModels));
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return blockEntityRenderDispatcher;
    }
}
