package com.dramevio.carsanddrives.block;

import net.minecraft.world.level.block.Block;

/**
 * The block above a traffic light. It has no item; the light places and removes it.
 */
public class TrafficLightExtensionBlock extends Block {
    public TrafficLightExtensionBlock(Properties properties) {
        super(properties);
    }
}
