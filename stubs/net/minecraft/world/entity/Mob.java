// Stand-in for Minecraft: a living entity with its own (here idle) AI, which players interact with.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class Mob extends LivingEntity {
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) {
        if (!isAlive()) {
            return InteractionResult.PASS;
        }
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /**
     * As in the game, the walking speed is also the forward input.
     */
    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        setZza(speed);
    }

    public void setZza(float zza) {
        this.zza = zza;
    }

    /**
     * Stand-in for the idle move control: with nowhere to go it stops the forward input each tick.
     */
    @Override
    protected void serverAiStep() {
        if (!noAi) {
            setZza(0.0F);
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        if (noAi) {
            output.putBoolean("NoAI", true);
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        noAi = input.getBooleanOr("NoAI", false);
    }
}
