/*
 * A local event that sets fire around one player. It is allowed from phase 1 on.
 */
package nl.valnolix.error422.newsys.event.local;

import net.minecraft.server.level.ServerPlayer;

import nl.valnolix.error422.events.Err422Events;
import nl.valnolix.error422.newsys.event.EventInterval;
import nl.valnolix.error422.newsys.event.LocalEvent;
import nl.valnolix.error422.newsys.event.Ticks;

/**
 * Schedule for the fire; EventFire holds the logic.
 */
public class FireEvent extends LocalEvent {
    public FireEvent() {
        // The interval spans 10 to 20 minutes. A minimum phase of 1 matches EventFire.canOccur's
        // phase > 0.
        super(EventInterval.capture(Ticks.fromMinutes(10), Ticks.fromMinutes(20)), 1);
    }

    @Override
    public void occur(ServerPlayer player) {
        // This calls occur directly, so only the phase given above gates it.
        Err422Events.FIRE.get().occur(player);
    }
}
