/*
 * Common shape of events: whether they target one player, and their interval.
 */
package nl.valnolix.error422.newsys.event;

public interface Event {
    boolean isLocal();

    EventInterval getInterval();
}
