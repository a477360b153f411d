/*
 * Block entity for the sign blocks, whose only behaviour is a render box reaching two blocks past
 * the sign on every side.
 */
package com.dramevio.carsanddrives.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class RoadSignBlockEntity extends BlockEntity {
   public RoadSignBlockEntity(BlockPos pos, BlockState state) {
      super(ModBlockEntities.ROAD_SIGN_BE.get(), pos, state);
   }

   public AABB getRenderBoundingBox() {
      // A unit cube grown by 2 on each side gives a 5x5x5 box.
      return new AABB(this.worldPosition).inflate(2.0D);
   }
}
