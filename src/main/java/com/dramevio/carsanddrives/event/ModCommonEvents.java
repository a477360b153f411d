/*
 * Supplies an attribute set for each of the seventeen entity types declared in ModEntities when
 * the attribute creation event fires. Each registered type is paired with the attribute builder of
 * its entity class. The five dirtbike types share EntityDirtbike, so each one receives its own
 * built copy of the same definition. The holders are resolved here with get(), which relies on the
 * entity registry being filled before this event is posted.
 */
package com.dramevio.carsanddrives.event;

import com.dramevio.carsanddrives.entity.Entity313;
import com.dramevio.carsanddrives.entity.EntityBlueCar;
import com.dramevio.carsanddrives.entity.EntityCar;
import com.dramevio.carsanddrives.entity.EntityDirtbike;
import com.dramevio.carsanddrives.entity.EntityFerfari;
import com.dramevio.carsanddrives.entity.EntityJeep;
import com.dramevio.carsanddrives.entity.EntityMinecedes;
import com.dramevio.carsanddrives.entity.EntityOldCar;
import com.dramevio.carsanddrives.entity.EntityOldRaceCar;
import com.dramevio.carsanddrives.entity.EntityTruck;
import com.dramevio.carsanddrives.entity.EntityVan;
import com.dramevio.carsanddrives.entity.EntityYellowCar;
import com.dramevio.carsanddrives.entity.EntityaackertsCar;
import com.dramevio.carsanddrives.entity.ModEntities;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@EventBusSubscriber(modid = "carsanddrives")
public class ModCommonEvents {
    /**
     * Living entity types need an attribute set, so a vehicle added to ModEntities without a line
     * here has none. Adding a vehicle means adding it in both places, and in the pickup mapping as
     * well.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.CAR_313.get(), Entity313.createAttributes().build());
        event.put(ModEntities.BLUE_CAR.get(), EntityBlueCar.createAttributes().build());
        event.put(ModEntities.aackertscar.get(), EntityaackertsCar.createAttributes().build());
        event.put(ModEntities.CAR.get(), EntityCar.createAttributes().build());
        event.put(ModEntities.FERFARI.get(), EntityFerfari.createAttributes().build());
        event.put(ModEntities.JEEP.get(), EntityJeep.createAttributes().build());
        event.put(ModEntities.MINECEDES.get(), EntityMinecedes.createAttributes().build());
        event.put(ModEntities.OLD_CAR.get(), EntityOldCar.createAttributes().build());
        event.put(ModEntities.OLD_RACE_CAR.get(), EntityOldRaceCar.createAttributes().build());
        event.put(ModEntities.TRUCK.get(), EntityTruck.createAttributes().build());
        event.put(ModEntities.VAN.get(), EntityVan.createAttributes().build());
        event.put(ModEntities.YELLOW_CAR.get(), EntityYellowCar.createAttributes().build());
        // Each build() call produces a separate attribute supplier, so the five bike types do not
        // share one instance even though they use the same builder method.
        event.put(ModEntities.BLUE_DIRTBIKE.get(), EntityDirtbike.createAttributes().build());
        event.put(ModEntities.RED_DIRTBIKE.get(), EntityDirtbike.createAttributes().build());
        event.put(ModEntities.GREEN_DIRTBIKE.get(), EntityDirtbike.createAttributes().build());
        event.put(ModEntities.GOLD_DIRTBIKE.get(), EntityDirtbike.createAttributes().build());
        event.put(ModEntities.PURPLE_DIRTBIKE.get(), EntityDirtbike.createAttributes().build());
    }
}
