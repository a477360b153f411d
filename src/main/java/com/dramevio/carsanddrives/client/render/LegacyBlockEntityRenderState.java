/*
 * Render state that also holds the block entity itself, so renderers can read its live data.
 */
package com.dramevio.carsanddrives.client.render;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LegacyBlockEntityRenderState<T extends BlockEntity> extends BlockEntityRenderState {
    public T blockEntity;
}
