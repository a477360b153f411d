/*
 * Declares the mod's sound events in the carsanddrives namespace, each held in a deferred holder
 * that is filled once register hooks the sound register onto the mod event bus. randomRailroadDing
 * picks one of the three ding variants, so it should only be called after registration.
 */
package com.dramevio.carsanddrives.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
   public static final DeferredRegister<SoundEvent> SOUND_EVENTS;
   public static final DeferredHolder<SoundEvent, SoundEvent> RRDING1;
   public static final DeferredHolder<SoundEvent, SoundEvent> RRDING2;
   public static final DeferredHolder<SoundEvent, SoundEvent> RRDING3;
   public static final DeferredHolder<SoundEvent, SoundEvent> DIRTBIKE_IDLE;
   public static final DeferredHolder<SoundEvent, SoundEvent> DIRTBIKE_MOVING;
   public static final DeferredHolder<SoundEvent, SoundEvent> REPARATION;
   public static final DeferredHolder<SoundEvent, SoundEvent> PIPE_WRENCH_SWING;
   public static final DeferredHolder<SoundEvent, SoundEvent> PIPE_WRENCH_HIT;

   /**
    * The registry name doubles as the sound id path, and variable-range events let the audible
    * distance grow with playback volume.
    */
   private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
      Identifier id = Identifier.fromNamespaceAndPath("carsanddrives", name);
      return SOUND_EVENTS.register(name, () -> {
         return SoundEvent.createVariableRangeEvent(id);
      });
   }

   public static SoundEvent randomRailroadDing(RandomSource random) {
      // nextInt(3) yields 0, 1 or 2 with equal odds; a roll of 2 falls to default and returns
      // RRDING3.
      return switch (random.nextInt(3)) {
         case 0 -> RRDING1.get();
         case 1 -> RRDING2.get();
         default -> RRDING3.get();
      };
   }

   public static void register(IEventBus eventBus) {
      SOUND_EVENTS.register(eventBus);
   }

   static {
      // Created before the helper calls below, because each of them registers into it.
      SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "carsanddrives");
      RRDING1 = register("rrding1");
      RRDING2 = register("rrding2");
      RRDING3 = register("rrding3");
      DIRTBIKE_IDLE = register("dirtbike_idle");
      DIRTBIKE_MOVING = register("dirtbike_moving");
      REPARATION = register("reparation");
      PIPE_WRENCH_SWING = register("pipe_wrench_swing");
      PIPE_WRENCH_HIT = register("pipe_wrench_hit");
   }
}
