/*
 * A local event that sends one player a single error line in chat, from phase 0 on.
 */
package nl.valnolix.error422.newsys.event.local;

import net.minecraft.server.level.ServerPlayer;

import nl.valnolix.error422.events.Err422Events;
import nl.valnolix.error422.newsys.event.EventInterval;
import nl.valnolix.error422.newsys.event.LocalEvent;
import nl.valnolix.error422.newsys.event.Ticks;

/**
 * Schedule for the error chat line; EventRandomErrorMessage holds the logic.
 */
public class LocalErrorDumpEvent extends LocalEvent {
    public LocalErrorDumpEvent() {
        // The interval spans 2 to 6 minutes in ticks. The minimum phase is 0.
        super(EventInterval.capture(Ticks.fromMinutes(2), Ticks.fromMinutes(6)), 0);
    }

    @Override
    public void occur(ServerPlayer player) {
        // This calls the registered event's occur directly; its canOccur is skipped.
        Err422Events.ERROR_DUMP.get().occur(player);
    }
}
