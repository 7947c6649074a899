// Host stand-in (Minecraft 1.21.1).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int nextInt();

    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();

    default int nextInt(int origin, int bound) {
        return origin + this.nextInt(bound - origin);
    }

    static RandomSource create() {
        Random random = new Random();
        return new RandomSource() {
            public int nextInt() { return random.nextInt(); }
            public int nextInt(int bound) { return random.nextInt(bound); }
            public float nextFloat() { return random.nextFloat(); }
            public double nextDouble() { return random.nextDouble(); }
            public boolean nextBoolean() { return random.nextBoolean(); }
        };
    }

    /**
     * Each call is synchronized here, while the game's thread-safe source uses an atomic seed.
     */
    static RandomSource createThreadSafe() {
        RandomSource random = create();
        return new RandomSource() {
            public synchronized int nextInt() { return random.nextInt(); }
            public synchronized int nextInt(int bound) { return random.nextInt(bound); }
            public synchronized float nextFloat() { return random.nextFloat(); }
            public synchronized double nextDouble() { return random.nextDouble(); }
            public synchronized boolean nextBoolean() { return random.nextBoolean(); }
        };
    }
}
