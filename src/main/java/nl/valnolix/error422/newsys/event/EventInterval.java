/*
 * Holds a minimum and maximum tick delay and draws a random delay between them from whichever
 * random source the caller has.
 */
package nl.valnolix.error422.newsys.event;

import java.util.Random;

import net.minecraft.util.RandomSource;

import nl.valnolix.error422.newsys.RandIntProvider;

public class EventInterval {
    public final int minTickDelay;
    public final int maxTickDelay;

    private EventInterval(int min, int max) {
        this.minTickDelay = min;
        this.maxTickDelay = max;
    }

    public static EventInterval capture(int minTicks, int maxTicks) {
        return new EventInterval(minTicks, maxTicks);
    }

    /**
     * Random.nextInt(origin, bound) excludes the upper bound and throws IllegalArgumentException
     * unless min is below max, so capture(100, 200) yields 100 to 199.
     */
    public int getNextDelay(Random random) {
        return random.nextInt(this.minTickDelay, this.maxTickDelay);
    }

    public int getNextDelay(RandomSource random) {
        return random.nextInt(this.minTickDelay, this.maxTickDelay);
    }

    public int getNextDelay(RandIntProvider random) {
        return random.getInt(this.minTickDelay, this.maxTickDelay);
    }
}
