// Stand-in for Minecraft: a seeded random source (java.util.Random's generator).
package net.minecraft.world.level.levelgen;

import java.util.Random;

import net.minecraft.util.RandomSource;

public class LegacyRandomSource implements RandomSource {
    /**
     * Concurrent calls pass here; Minecraft's own source throws on them.
     */
    private final Random random;

    public LegacyRandomSource(long seed) {
        this.random = new Random(seed);
    }

    @Override
    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    @Override
    public long nextLong() {
        return random.nextLong();
    }

    @Override
    public float nextFloat() {
        return random.nextFloat();
    }

    @Override
    public double nextDouble() {
        return random.nextDouble();
    }
}
