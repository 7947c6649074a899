/*
 * A local event that breaks glass near one player. It is allowed from phase 1 on.
 */
package nl.valnolix.error422.newsys.event.local;

import net.minecraft.server.level.ServerPlayer;

import nl.valnolix.error422.events.Err422Events;
import nl.valnolix.error422.newsys.event.EventInterval;
import nl.valnolix.error422.newsys.event.LocalEvent;
import nl.valnolix.error422.newsys.event.Ticks;

/**
 * Schedule for the glass break; EventBreakGlass holds the logic.
 */
public class GlassBreakEvent extends LocalEvent {
    public GlassBreakEvent() {
        // The interval spans 5 to 12 minutes in ticks. The minimum phase is 1.
        super(EventInterval.capture(Ticks.fromMinutes(5), Ticks.fromMinutes(12)), 1);
    }

    @Override
    public void occur(ServerPlayer player) {
        // This calls the registered event's occur without asking its canOccur.
        Err422Events.BREAK_GLASS.get().occur(player);
    }
}
