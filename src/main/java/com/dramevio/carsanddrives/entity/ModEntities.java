/*
 * Registers the mod's vehicle entity types in the "carsanddrives" namespace through one deferred
 * register. registerCar builds twelve car types, each from its own entity class factory.
 * registerBike builds five dirtbike types that share EntityDirtbike and differ only by a colour
 * string handed to each new instance. The public holders stay unbound until register has attached
 * ENTITY_TYPES to the mod event bus and the registry event has run, so other code only calls get()
 * on them after that.
 */
package com.dramevio.carsanddrives.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    /**
     * Every entry below goes into this one register. Its namespace must match the one entityKey
     * builds, so that the id a type is registered under and the key passed to build() agree.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE,
            "carsanddrives");

    public static final DeferredHolder<EntityType<?>, EntityType<Entity313>> CAR_313 = registerCar("313", Entity313::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityaackertsCar>> aackertscar = registerCar("aackertscar", EntityaackertsCar::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityBlueCar>> BLUE_CAR = registerCar("blue_car", EntityBlueCar::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityCar>> CAR = registerCar("car", EntityCar::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityFerfari>> FERFARI = registerCar("ferfari", EntityFerfari::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityJeep>> JEEP = registerCar("jeep", EntityJeep::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityMinecedes>> MINECEDES = registerCar("minecedes", EntityMinecedes::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityOldCar>> OLD_CAR = registerCar("old_car", EntityOldCar::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityOldRaceCar>> OLD_RACE_CAR = registerCar("old_race_car", EntityOldRaceCar::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityTruck>> TRUCK = registerCar("truck", EntityTruck::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityVan>> VAN = registerCar("van", EntityVan::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityYellowCar>> YELLOW_CAR = registerCar("yellow_car", EntityYellowCar::new);
    public static final DeferredHolder<EntityType<?>, EntityType<EntityDirtbike>> BLUE_DIRTBIKE = registerBike("blue_dirtbike", "blue");
    public static final DeferredHolder<EntityType<?>, EntityType<EntityDirtbike>> RED_DIRTBIKE = registerBike("red_dirtbike", "red");
    public static final DeferredHolder<EntityType<?>, EntityType<EntityDirtbike>> GREEN_DIRTBIKE = registerBike("green_dirtbike", "green");
    public static final DeferredHolder<EntityType<?>, EntityType<EntityDirtbike>> GOLD_DIRTBIKE = registerBike("gold_dirtbike", "gold");
    public static final DeferredHolder<EntityType<?>, EntityType<EntityDirtbike>> PURPLE_DIRTBIKE = registerBike("purple_dirtbike", "purple");

    /**
     * All car types share one hitbox, 1.5 blocks wide by 1.2 tall, and keep the builder's default
     * tracking range and update interval. The supplier runs only when the registry fires, not when
     * this class loads.
     */
    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> registerCar(
            String name,
            EntityType.EntityFactory<T> factory) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.of(factory, MobCategory.MISC)
                .sized(1.5F, 1.2F)
                .build(entityKey(name)));
    }

    /**
     * The factory lambda captures the variant string, so every entity created from RED_DIRTBIKE is
     * constructed with "red". The pickup handler later reads that string back to choose the
     * matching item. Bikes get a narrower, taller box than cars, a tracking range of 10 and a
     * position update every tick.
     */
    private static DeferredHolder<EntityType<?>, EntityType<EntityDirtbike>> registerBike(String name, String variant) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.<EntityDirtbike>of(
                (type, level) -> new EntityDirtbike(type, level, variant),
                MobCategory.MISC)
                .sized(1.0F, 1.55F)
                .clientTrackingRange(10)
                .updateInterval(1)
                .build(entityKey(name)));
    }

    /**
     * For "blue_dirtbike" this yields carsanddrives:blue_dirtbike, the same id ENTITY_TYPES
     * registers that name under.
     */
    private static ResourceKey<EntityType<?>> entityKey(String name) {
        return ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("carsanddrives", name));
    }

    /**
     * Must be called with the mod event bus during setup, because otherwise none of the holders
     * above is ever bound.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
