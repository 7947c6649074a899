/*
 * Counts game ticks down from a random delay drawn from an interval. Callers tick it, check
 * isReady, then call resetTicker to draw a new delay.
 */
package nl.valnolix.error422.newsys.event;

import nl.valnolix.error422.newsys.RandIntProvider;

public class CountDown {
    public final EventInterval interval;
    public final RandIntProvider intProvider;

    public int ticker;

    public CountDown(EventInterval interval, RandIntProvider intProvider) {
        this.interval = interval;
        this.intProvider = intProvider;

        this.ticker = this.interval.getNextDelay(this.intProvider);
    }

    /**
     * Stops at zero, so a delay of 3 is ready after exactly three ticks (3, 2, 1, 0).
     */
    public void tick() {
        if (this.ticker > 0) this.ticker--;
    }

    public boolean isReady() {
        return ticker <= 0;
    }

    public void resetTicker() {
        this.ticker = this.interval.getNextDelay(this.intProvider);
    }
}
