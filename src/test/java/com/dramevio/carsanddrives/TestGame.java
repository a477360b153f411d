/*
 * Gives every test its start: load runs the mod loader for the client side, level builds a 17 by
 * 17 stone floor from -8 to 8 on x and z at y 0, player adds a player at (0.5, 1, 2.5), and spawn
 * creates an entity of a type and adds it at a given point.
 */
package com.dramevio.carsanddrives;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod once through the stand-in loader, as the client does, and builds small server
 * worlds with a stone floor at y 0, so things stand at y 1.
 */
public final class TestGame {
    private TestGame() {}

    public static ModLoader.LoadedMod load() {
        return ModLoader.load(Dist.CLIENT);
    }

    public static ServerLevel level() {
        // Loading first makes the mod's blocks and entities available before the level uses them.
        load();
        ServerLevel level = new ServerLevel();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                // Flag 3 is the usual pair of neighbour update and client update.
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        return level;
    }

    public static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 1.0, 2.5);
        level.addFreshEntity(player);
        return player;
    }

    public static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level, EntitySpawnReason.COMMAND);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }
}
