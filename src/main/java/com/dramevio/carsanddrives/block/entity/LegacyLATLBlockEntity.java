package com.dramevio.carsanddrives.block.entity;

import com.dramevio.carsanddrives.block.LATLDirectionalBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LegacyLATLBlockEntity extends BlockEntity {
   /**
    * Whether a railroad arm is drawn open. It starts from the block state and then follows block
    * event 1, which LATLDirectionalBlock sends whenever an arm opens or closes.
    */
   private boolean railroadArmVisuallyOpen;

   public LegacyLATLBlockEntity(BlockPos pos, BlockState state) {
      super(ModBlockEntities.LEGACY_LATL_BE.get(), pos, state);
      this.railroadArmVisuallyOpen = LATLDirectionalBlock.isRailroadArmOpen(state);
   }

   /**
    * Event 1 carries the arm's state: param 1 open, 0 closed.
    */
   @Override
   public boolean triggerEvent(int id, int param) {
      if (id == 1) {
         this.railroadArmVisuallyOpen = param == 1;
         return true;
      }
      return super.triggerEvent(id, param);
   }

   public boolean isRailroadArmVisuallyOpen() {
      return this.railroadArmVisuallyOpen;
   }
}
