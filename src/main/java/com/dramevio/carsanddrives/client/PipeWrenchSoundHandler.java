/*
 * Plays a swing sound when the local player left-clicks an entity, a block or empty air while
 * holding the pipe wrench in the main hand. All three handlers funnel into one check, so the item
 * test and sound settings live in one place.
 */
package com.dramevio.carsanddrives.client;

import com.dramevio.carsanddrives.block.ModSounds;
import com.dramevio.carsanddrives.init.ModItems;

import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "carsanddrives", value = Dist.CLIENT)
public final class PipeWrenchSoundHandler {
    private PipeWrenchSoundHandler() {}

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        playSwing(event.getEntity());
    }

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        playSwing(event.getEntity());
    }

    @SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        playSwing(event.getEntity());
    }

    /**
     * In singleplayer, attack and block-click events can also reach this handler from the
     * integrated server, so the isClientSide test stops a second playback; volume is 0.6 at normal
     * pitch.
     */
    private static void playSwing(Player player) {
        if (player.level().isClientSide() && player.getMainHandItem().is(ModItems.PIPE_WRENCH.get())) {
            player.playSound(ModSounds.PIPE_WRENCH_SWING.get(), 0.6F, 1.0F);
        }
    }
}
