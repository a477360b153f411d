/*
 * Registers three block entity types, each bound to the set of blocks it may be attached to. The
 * suppliers read ModBlocks holders, so the blocks must already be registered when the types are
 * built. register has to hook this register onto the mod event bus.
 */
package com.dramevio.carsanddrives.block.entity;

import com.dramevio.carsanddrives.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
   public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES;
   public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TrafficLightBlockEntity>> TRAFFIC_LIGHT_BE;
   public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RoadSignBlockEntity>> ROAD_SIGN_BE;
   public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LegacyLATLBlockEntity>> LEGACY_LATL_BE;

   public static void register(IEventBus eventBus) {
      BLOCK_ENTITIES.register(eventBus);
   }

   static {
      BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "carsanddrives");
      TRAFFIC_LIGHT_BE = BLOCK_ENTITIES.register("traffic_light_be", () -> {
         // Only the traffic light block may host this entity.
         return new BlockEntityType<>(TrafficLightBlockEntity::new, ModBlocks.TRAFFIC_LIGHT.get());
      });
      ROAD_SIGN_BE = BLOCK_ENTITIES.register("road_sign_be", () -> {
         // Four sign blocks share one type, including TRAFFIC_SIGN, which has no item.
         return new BlockEntityType<>(RoadSignBlockEntity::new, ModBlocks.TRAFFIC_SIGN.get(), ModBlocks.TRAFFIC_LIGHT_SIGN.get(), ModBlocks.NO_ENTRY_SIGN.get(), ModBlocks.NO_STOPPING_SIGN.get());
      });
      LEGACY_LATL_BE = BLOCK_ENTITIES.register("legacy_latl_be", () -> {
         // All seven LATL blocks, lit and unlit, share this single type.
         return new BlockEntityType<>(LegacyLATLBlockEntity::new, ModBlocks.LATL_LAMPPOST.get(), ModBlocks.LATL_DOUBLE_LAMPPOST.get(), ModBlocks.LATL_SIMPLE_LAMPPOST.get(), ModBlocks.LATL_RR_ARM_LONG.get(), ModBlocks.LATL_RR_ARM_MEDIUM.get(), ModBlocks.LATL_RR_ARM_SMALL.get(), ModBlocks.LATL_RR_CROSS_LAMPS.get());
      });
   }
}
