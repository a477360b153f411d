// Stand-in for Minecraft: what a kind of damage is (its death message id and hunger cost).
package net.minecraft.world.damagesource;

public record DamageType() {
}
