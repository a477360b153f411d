/*
 * Registers, on the client only, the mesh factories for the vehicle and street-furniture models
 * and the renderer factories that draw the mod's entities and block entities. NeoForge fires the
 * layer-definition event so each ModelLayerLocation is paired with a LayerDefinition supplier. It
 * then fires the renderer event, which binds each entity or block entity type to a renderer
 * constructor. Neither method builds anything itself: the game keeps the suppliers and
 * constructors and calls them later, when models are baked and renderers are created.
 */
package com.dramevio.carsanddrives.client;

import com.dramevio.carsanddrives.block.entity.ModBlockEntities;
import com.dramevio.carsanddrives.client.model.LegacyLATLModel;
import com.dramevio.carsanddrives.client.model.Model313;
import com.dramevio.carsanddrives.client.model.ModelBlueCar;
import com.dramevio.carsanddrives.client.model.ModelCar;
import com.dramevio.carsanddrives.client.model.ModelDirtbike;
import com.dramevio.carsanddrives.client.model.ModelFerfari;
import com.dramevio.carsanddrives.client.model.ModelJeep;
import com.dramevio.carsanddrives.client.model.ModelMinecedes;
import com.dramevio.carsanddrives.client.model.ModelOldCar;
import com.dramevio.carsanddrives.client.model.ModelOldRaceCar;
import com.dramevio.carsanddrives.client.model.ModelRoadSign;
import com.dramevio.carsanddrives.client.model.ModelTrafficLight;
import com.dramevio.carsanddrives.client.model.ModelTruck;
import com.dramevio.carsanddrives.client.model.ModelVan;
import com.dramevio.carsanddrives.client.model.ModelYellowCar;
import com.dramevio.carsanddrives.client.model.ModelaackertsCar;
import com.dramevio.carsanddrives.client.render.Render313;
import com.dramevio.carsanddrives.client.render.RenderBlueCar;
import com.dramevio.carsanddrives.client.render.RenderCar;
import com.dramevio.carsanddrives.client.render.RenderDirtbike;
import com.dramevio.carsanddrives.client.render.RenderFerfari;
import com.dramevio.carsanddrives.client.render.RenderJeep;
import com.dramevio.carsanddrives.client.render.RenderLegacyLATLBlock;
import com.dramevio.carsanddrives.client.render.RenderMinecedes;
import com.dramevio.carsanddrives.client.render.RenderOldCar;
import com.dramevio.carsanddrives.client.render.RenderOldRaceCar;
import com.dramevio.carsanddrives.client.render.RenderRoadSign;
import com.dramevio.carsanddrives.client.render.RenderTrafficLight;
import com.dramevio.carsanddrives.client.render.RenderTruck;
import com.dramevio.carsanddrives.client.render.RenderVan;
import com.dramevio.carsanddrives.client.render.RenderYellowCar;
import com.dramevio.carsanddrives.client.render.RenderaackertsCar;
import com.dramevio.carsanddrives.entity.ModEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Subscribes for the client dist only, so these client model and renderer classes are not
 * registered on a dedicated server.
 */
@EventBusSubscriber(modid = "carsanddrives", value = Dist.CLIENT)
public class ModClientEvents {

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each call pairs a location with a method reference; the mesh is built only when the game
        // invokes the supplier, and the location is the key the mesh is looked up by when baked.
        event.registerLayerDefinition(ModelTrafficLight.LAYER_LOCATION, ModelTrafficLight::createBodyLayer);
        event.registerLayerDefinition(ModelRoadSign.LAYER_LOCATION, ModelRoadSign::createBodyLayer);
        // LegacyLATLModel supplies seven separate layers from one class, each with its own
        // location constant and builder, so a new lamp variant needs both a new constant and a new
        // call here.
        event.registerLayerDefinition(
            LegacyLATLModel.LATL_LAMPPOST,
            LegacyLATLModel::createLatlLamppostLayer
        );
        event.registerLayerDefinition(
            LegacyLATLModel.LATL_DOUBLE_LAMPPOST,
            LegacyLATLModel::createLatlDoubleLamppostLayer
        );
        event.registerLayerDefinition(
            LegacyLATLModel.LATL_SIMPLE_LAMPPOST,
            LegacyLATLModel::createLatlSimpleLamppostLayer
        );
        event.registerLayerDefinition(
            LegacyLATLModel.LATL_RR_ARM_LONG,
            LegacyLATLModel::createLatlRrArmLongLayer
        );
        event.registerLayerDefinition(
            LegacyLATLModel.LATL_RR_ARM_MEDIUM,
            LegacyLATLModel::createLatlRrArmMediumLayer
        );
        event.registerLayerDefinition(
            LegacyLATLModel.LATL_RR_ARM_SMALL,
            LegacyLATLModel::createLatlRrArmSmallLayer
        );
        event.registerLayerDefinition(
            LegacyLATLModel.LATL_RR_CROSS_LAMPS,
            LegacyLATLModel::createLatlRrCrossLampsLayer
        );
        // Vehicle bodies; each model class supplies its own LAYER_LOCATION, so for example
        // Model313 is registered under the path model313.
        event.registerLayerDefinition(Model313.LAYER_LOCATION, Model313::createBodyLayer);
        event.registerLayerDefinition(ModelBlueCar.LAYER_LOCATION, ModelBlueCar::createBodyLayer);
        event.registerLayerDefinition(ModelaackertsCar.LAYER_LOCATION, ModelaackertsCar::createBodyLayer);
        event.registerLayerDefinition(ModelCar.LAYER_LOCATION, ModelCar::createBodyLayer);
        event.registerLayerDefinition(ModelFerfari.LAYER_LOCATION, ModelFerfari::createBodyLayer);
        event.registerLayerDefinition(ModelJeep.LAYER_LOCATION, ModelJeep::createBodyLayer);
        event.registerLayerDefinition(ModelMinecedes.LAYER_LOCATION, ModelMinecedes::createBodyLayer);
        event.registerLayerDefinition(ModelOldCar.LAYER_LOCATION, ModelOldCar::createBodyLayer);
        event.registerLayerDefinition(ModelOldRaceCar.LAYER_LOCATION, ModelOldRaceCar::createBodyLayer);
        event.registerLayerDefinition(ModelTruck.LAYER_LOCATION, ModelTruck::createBodyLayer);
        event.registerLayerDefinition(ModelVan.LAYER_LOCATION, ModelVan::createBodyLayer);
        event.registerLayerDefinition(ModelYellowCar.LAYER_LOCATION, ModelYellowCar::createBodyLayer);
        // Only one dirtbike mesh is registered, and the five dirtbike colour types below all use
        // the same renderer constructor.
        event.registerLayerDefinition(ModelDirtbike.LAYER_LOCATION, ModelDirtbike::createBodyLayer);
    }

    /**
     * Fires after the entity and block entity types exist, so each .get() resolves to a registered
     * type; the constructor references are stored as factories and are only called when the game
     * builds its renderers.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Entity renderers
        event.registerEntityRenderer(ModEntities.CAR_313.get(), Render313::new);
        event.registerEntityRenderer(ModEntities.BLUE_CAR.get(), RenderBlueCar::new);
        event.registerEntityRenderer(ModEntities.aackertscar.get(), RenderaackertsCar::new);
        event.registerEntityRenderer(ModEntities.CAR.get(), RenderCar::new);
        event.registerEntityRenderer(ModEntities.FERFARI.get(), RenderFerfari::new);
        event.registerEntityRenderer(ModEntities.JEEP.get(), RenderJeep::new);
        event.registerEntityRenderer(ModEntities.MINECEDES.get(), RenderMinecedes::new);
        event.registerEntityRenderer(ModEntities.OLD_CAR.get(), RenderOldCar::new);
        event.registerEntityRenderer(ModEntities.OLD_RACE_CAR.get(), RenderOldRaceCar::new);
        event.registerEntityRenderer(ModEntities.TRUCK.get(), RenderTruck::new);
        event.registerEntityRenderer(ModEntities.VAN.get(), RenderVan::new);
        event.registerEntityRenderer(ModEntities.YELLOW_CAR.get(), RenderYellowCar::new);
        // Five entity types map to the one RenderDirtbike constructor, and nothing passed here
        // tells the colour variants apart.
        event.registerEntityRenderer(ModEntities.BLUE_DIRTBIKE.get(), RenderDirtbike::new);
        event.registerEntityRenderer(ModEntities.RED_DIRTBIKE.get(), RenderDirtbike::new);
        event.registerEntityRenderer(ModEntities.GREEN_DIRTBIKE.get(), RenderDirtbike::new);
        event.registerEntityRenderer(ModEntities.GOLD_DIRTBIKE.get(), RenderDirtbike::new);
        event.registerEntityRenderer(ModEntities.PURPLE_DIRTBIKE.get(), RenderDirtbike::new);

        // Block entity renderers
        event.registerBlockEntityRenderer(ModBlockEntities.TRAFFIC_LIGHT_BE.get(), RenderTrafficLight::new);
        // Block entity types take a constructor reference just as entity types do, so swapping a
        // renderer means changing only its reference here.
        event.registerBlockEntityRenderer(ModBlockEntities.ROAD_SIGN_BE.get(), RenderRoadSign::new);
        event.registerBlockEntityRenderer(ModBlockEntities.LEGACY_LATL_BE.get(), RenderLegacyLATLBlock::new);
    }
}
