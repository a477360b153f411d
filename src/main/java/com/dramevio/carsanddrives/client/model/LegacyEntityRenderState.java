/*
 * Render state that carries the living entity itself, for models using the older signature, plus
 * an item drawn as an optional chest attachment.
 */
package com.dramevio.carsanddrives.client.model;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.LivingEntity;

public class LegacyEntityRenderState<T extends LivingEntity> extends LivingEntityRenderState {
    public T entity;
    public boolean hasChestAttachment;
    public final ItemStackRenderState chestAttachment = new ItemStackRenderState();
}
