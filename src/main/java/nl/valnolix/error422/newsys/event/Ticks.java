/*
 * Converts seconds or minutes to game ticks at twenty per second.
 */
package nl.valnolix.error422.newsys.event;

@SuppressWarnings("unused")
public interface Ticks {
    static int fromSeconds(int s) {return s * 20;}
    static int fromMinutes(int m) {return m * 60 * 20;}
}
