// Stand-in for Minecraft: makes the damage sources a level hands out.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DamageSources {
    private final DamageSource inFire = source(DamageTypes.IN_FIRE);
    private final DamageSource campfire = source(DamageTypes.CAMPFIRE);
    private final DamageSource lightningBolt = source(DamageTypes.LIGHTNING_BOLT);
    private final DamageSource onFire = source(DamageTypes.ON_FIRE);
    private final DamageSource lava = source(DamageTypes.LAVA);
    private final DamageSource hotFloor = source(DamageTypes.HOT_FLOOR);
    private final DamageSource inWall = source(DamageTypes.IN_WALL);
    private final DamageSource cactus = source(DamageTypes.CACTUS);
    private final DamageSource drown = source(DamageTypes.DROWN);
    private final DamageSource starve = source(DamageTypes.STARVE);
    private final DamageSource fall = source(DamageTypes.FALL);
    private final DamageSource stalagmite = source(DamageTypes.STALAGMITE);
    private final DamageSource fellOutOfWorld = source(DamageTypes.FELL_OUT_OF_WORLD);
    private final DamageSource generic = source(DamageTypes.GENERIC);
    private final DamageSource magic = source(DamageTypes.MAGIC);
    private final DamageSource wither = source(DamageTypes.WITHER);
    private final DamageSource genericKill = source(DamageTypes.GENERIC_KILL);

    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(key);
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
        return new DamageSource(key, entity);
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return new DamageSource(key, directEntity, causingEntity);
    }

    public DamageSource inFire() {
        return inFire;
    }

    public DamageSource campfire() {
        return campfire;
    }

    public DamageSource lightningBolt() {
        return lightningBolt;
    }

    public DamageSource onFire() {
        return onFire;
    }

    public DamageSource lava() {
        return lava;
    }

    public DamageSource hotFloor() {
        return hotFloor;
    }

    public DamageSource inWall() {
        return inWall;
    }

    public DamageSource cactus() {
        return cactus;
    }

    public DamageSource drown() {
        return drown;
    }

    public DamageSource starve() {
        return starve;
    }

    public DamageSource fall() {
        return fall;
    }

    public DamageSource stalagmite() {
        return stalagmite;
    }

    public DamageSource fellOutOfWorld() {
        return fellOutOfWorld;
    }

    public DamageSource generic() {
        return generic;
    }

    public DamageSource magic() {
        return magic;
    }

    public DamageSource wither() {
        return wither;
    }

    public DamageSource genericKill() {
        return genericKill;
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return source(DamageTypes.MOB_ATTACK, mob);
    }

    public DamageSource playerAttack(Player player) {
        return source(DamageTypes.PLAYER_ATTACK, player);
    }

    public DamageSource explosion(@Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return source(causingEntity instanceof Player ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, directEntity, causingEntity);
    }

    public DamageSource fireball(Entity fireball, @Nullable Entity thrower) {
        return thrower == null ? source(DamageTypes.UNATTRIBUTED_FIREBALL, fireball) : source(DamageTypes.FIREBALL, fireball, thrower);
    }
}
