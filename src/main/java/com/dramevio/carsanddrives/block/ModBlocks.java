/*
 * Registers the mod's blocks under the carsanddrives namespace and, for most of them, a matching
 * block item. Each block is built later by a supplier that the deferred register runs. While that
 * supplier runs, the block's registry key sits in a thread-local so properties() can stamp the id
 * onto the block's properties. Small factory helpers bundle the strength, sound and shape settings
 * shared by groups of blocks. Nothing here is created until register hands the block register to
 * the mod event bus.
 */
package com.dramevio.carsanddrives.block;

import com.dramevio.carsanddrives.init.ModItems;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
   // Key of the block currently being constructed, so properties() can set its id.
   private static final ThreadLocal<ResourceKey<Block>> CURRENT_BLOCK_KEY = new ThreadLocal<>();
   public static final DeferredRegister<Block> BLOCKS;
   public static final DeferredHolder<Block, Block> TRAFFIC_LIGHT;
   public static final DeferredHolder<Block, Block> TRAFFIC_LIGHT_EXTENSION;
   public static final DeferredHolder<Block, Block> TRAFFIC_SIGN;
   public static final DeferredHolder<Block, Block> TRAFFIC_LIGHT_SIGN;
   public static final DeferredHolder<Block, Block> NO_ENTRY_SIGN;
   public static final DeferredHolder<Block, Block> NO_STOPPING_SIGN;
   public static final DeferredHolder<Block, Block> ROAD;
   public static final DeferredHolder<Block, Block> ROAD_CURVE;
   public static final DeferredHolder<Block, Block> ROAD_INTERSECTION;
   public static final DeferredHolder<Block, Block> ROAD_LINE;
   public static final DeferredHolder<Block, Block> LATL_LAMPPOST;
   public static final DeferredHolder<Block, Block> LATL_DOUBLE_LAMPPOST;
   public static final DeferredHolder<Block, Block> LATL_SIMPLE_LAMPPOST;
   public static final DeferredHolder<Block, Block> LAMPPOST_EXTENSION;
   public static final DeferredHolder<Block, Block> RAILROAD_ARM_EXTENSION;
   public static final DeferredHolder<Block, Block> LATL_RR_ARM_LONG;
   public static final DeferredHolder<Block, Block> LATL_RR_ARM_MEDIUM;
   public static final DeferredHolder<Block, Block> LATL_RR_ARM_SMALL;
   public static final DeferredHolder<Block, Block> LATL_RR_CROSS_LAMPS;

   /**
    * Plain road surface with hardness 1.5 and blast resistance 6.0, which drops only when mined
    * with the correct tool.
    */
   private static Block roadBlock() {
      return new Block(properties().strength(1.5F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.STONE));
   }

   /**
    * noOcclusion stops the sign from hiding the faces of neighbouring blocks, since it does not
    * fill its cell.
    */
   private static Block trafficSignBlock() {
      return new RoadSignBlock(properties().strength(3.0F).sound(SoundType.METAL).noOcclusion());
   }

   private static Block directionalRoadBlock() {
      return new RoadDirectionalBlock(properties().strength(1.5F, 6.0F).requiresCorrectToolForDrops().sound(SoundType.STONE));
   }

   /**
    * shape and reactsToRedstone go unchanged to the LATLDirectionalBlock constructor, and this
    * variant sets no light level.
    */
   private static Block latlBlock(VoxelShape shape, boolean reactsToRedstone) {
      return new LATLDirectionalBlock(properties().strength(1.5F, 6.0F).noOcclusion().sound(SoundType.METAL), shape, reactsToRedstone);
   }

   /**
    * Always passes true for reactsToRedstone, so every lit LATL block is redstone-reactive.
    */
   private static Block latlLightBlock(VoxelShape shape) {
      // Full brightness when either flag is set: POWERED false with MANUAL_OPEN true gives 15, and
      // both false gives 0.
      return new LATLDirectionalBlock(properties().strength(1.5F, 6.0F).noOcclusion().lightLevel((state) -> {
         return state.getValue(LATLDirectionalBlock.POWERED) || state.getValue(LATLDirectionalBlock.MANUAL_OPEN) ? 15 : 0;
      }).sound(SoundType.METAL), shape, true);
   }

   /**
    * Block and item share one name; the item holder is dropped and only the block holder is
    * returned.
    */
   private static <T extends Block> DeferredHolder<Block, T> registerBlock(String name, Supplier<T> block) {
      DeferredHolder<Block, T> toReturn = registerBlockWithoutItem(name, block);
      registerBlockItem(name, toReturn);
      return toReturn;
   }

   private static <T extends Block> DeferredHolder<Block, T> registerBlockWithoutItem(String name, Supplier<T> block) {
      // The factory receives the block's id, which is turned into the ResourceKey that
      // properties() reads during block.get().
      return BLOCKS.register(name, (key) -> {
         CURRENT_BLOCK_KEY.set(ResourceKey.create(Registries.BLOCK, key));
         try {
            return block.get();
         } finally {
            CURRENT_BLOCK_KEY.remove();
         }
      });
   }

   /**
    * block.get() is deferred into the item factory, so the block must already be registered when
    * items are created.
    */
   private static <T extends Block> DeferredHolder<Item, Item> registerBlockItem(String name, DeferredHolder<Block, T> block) {
      return ModItems.ITEMS.registerItem(name, (properties) -> {
         // useBlockDescriptionPrefix makes the item reuse the block's translation key instead of
         // an item one.
         return new BlockItem(block.get(), properties.useBlockDescriptionPrefix());
      });
   }

   /**
    * Only valid inside a supplier passed to registerBlock or registerBlockWithoutItem; anywhere
    * else the thread-local is empty and setId gets null.
    */
   private static BlockBehaviour.Properties properties() {
      return BlockBehaviour.Properties.of().setId(CURRENT_BLOCK_KEY.get());
   }

   /**
    * Must run once during mod setup with the mod bus, or none of the holders below ever get a
    * value.
    */
   public static void register(IEventBus eventBus) {
      BLOCKS.register(eventBus);
   }

   static {
      // Created first because static initialisation runs in order and every register call below
      // uses BLOCKS.
      BLOCKS = DeferredRegister.create(Registries.BLOCK, "carsanddrives");
      TRAFFIC_LIGHT = registerBlock("traffic_light", () -> {
         return new TrafficLightBlock(properties().strength(3.0F).sound(SoundType.METAL).noOcclusion());
      });
      // Hardness -1 makes it unbreakable by players and 3.6E6 resists any explosion; with no loot
      // table and no item, it exists only where code places it.
      TRAFFIC_LIGHT_EXTENSION = registerBlockWithoutItem("traffic_light_extension", () -> {
         return new TrafficLightExtensionBlock(properties().strength(-1.0F, 3.6E6F).noOcclusion().noLootTable().sound(SoundType.METAL));
      });
      // Same settings as trafficSignBlock, but registered without an item.
      TRAFFIC_SIGN = registerBlockWithoutItem("traffic_sign", () -> {
         return new RoadSignBlock(properties().strength(3.0F).sound(SoundType.METAL).noOcclusion());
      });
      TRAFFIC_LIGHT_SIGN = registerBlock("traffic_light_sign", ModBlocks::trafficSignBlock);
      NO_ENTRY_SIGN = registerBlock("no_entry_sign", ModBlocks::trafficSignBlock);
      NO_STOPPING_SIGN = registerBlock("no_stopping_sign", ModBlocks::trafficSignBlock);
      ROAD = registerBlock("road", ModBlocks::roadBlock);
      ROAD_CURVE = registerBlock("road_curve", ModBlocks::directionalRoadBlock);
      ROAD_INTERSECTION = registerBlock("road_intersection", ModBlocks::roadBlock);
      ROAD_LINE = registerBlock("road_line", ModBlocks::directionalRoadBlock);
      LATL_LAMPPOST = registerBlock("latl_lamppost", () -> {
         // Centred post 3/16 of a block wide (6.5/16 to 9.5/16) that spans the full height.
         return latlLightBlock(Shapes.box(0.40625D, 0.0D, 0.40625D, 0.59375D, 1.0D, 0.59375D));
      });
      LATL_DOUBLE_LAMPPOST = registerBlock("latl_double_lamppost", () -> {
         return latlLightBlock(Shapes.box(0.40625D, 0.0D, 0.40625D, 0.59375D, 1.0D, 0.59375D));
      });
      LATL_SIMPLE_LAMPPOST = registerBlock("latl_simple_lamppost", () -> {
         // Also 3/16 wide (7/16 to 10/16), but off centre by half a pixel toward positive X and Z.
         return latlLightBlock(Shapes.box(0.4375D, 0.0D, 0.4375D, 0.625D, 1.0D, 0.625D));
      });
      // Unlike the other extensions it can be broken at hardness 1.5, but it still drops nothing.
      LAMPPOST_EXTENSION = registerBlockWithoutItem("lamppost_extension", () -> {
         return new LamppostExtensionBlock(properties().strength(1.5F, 6.0F).noOcclusion().noLootTable().sound(SoundType.METAL));
      });
      RAILROAD_ARM_EXTENSION = registerBlockWithoutItem("railroad_arm_extension", () -> {
         return new RailroadArmExtensionBlock(properties().strength(-1.0F, 3.6E6F).noOcclusion().noLootTable().sound(SoundType.METAL));
      });
      LATL_RR_ARM_LONG = registerBlock("latl_rr_arm_long", () -> {
         // Full-cube shape and reacts to redstone, but gives off no light.
         return latlBlock(Shapes.block(), true);
      });
      LATL_RR_ARM_MEDIUM = registerBlock("latl_rr_arm_medium", () -> {
         return latlBlock(Shapes.block(), true);
      });
      LATL_RR_ARM_SMALL = registerBlock("latl_rr_arm_small", () -> {
         return latlBlock(Shapes.block(), true);
      });
      LATL_RR_CROSS_LAMPS = registerBlock("latl_rr_cross_lamps", () -> {
         return latlBlock(Shapes.block(), true);
      });
   }
}
