package com.dramevio.carsanddrives.item;

import com.dramevio.carsanddrives.block.ModSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Wrench that repairs vehicles (VehicleRepairEvents) and clangs when it hits something.
 */
public class PipeWrenchItem extends Item {
    public PipeWrenchItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Played at the target for everyone nearby, at full volume and normal pitch.
        target.level().playSound(null, target.getX(), target.getY(), target.getZ(), ModSounds.PIPE_WRENCH_HIT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
