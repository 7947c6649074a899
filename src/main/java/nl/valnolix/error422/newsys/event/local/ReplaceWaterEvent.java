/*
 * A local event that turns water near one player into lava. It is allowed from phase 2 on.
 */
package nl.valnolix.error422.newsys.event.local;

import net.minecraft.server.level.ServerPlayer;

import nl.valnolix.error422.events.Err422Events;
import nl.valnolix.error422.newsys.event.EventInterval;
import nl.valnolix.error422.newsys.event.LocalEvent;
import nl.valnolix.error422.newsys.event.Ticks;

/**
 * Schedule for turning water into lava; EventReplaceWater holds the logic.
 */
public class ReplaceWaterEvent extends LocalEvent {
    public ReplaceWaterEvent() {
        // The interval spans 10 to 20 minutes. A minimum phase of 2 matches
        // EventReplaceWater.canOccur's phase > 1.
        super(EventInterval.capture(Ticks.fromMinutes(10), Ticks.fromMinutes(20)), 2);
    }

    @Override
    public void occur(ServerPlayer player) {
        // This calls occur directly, so only the phase given above gates it.
        Err422Events.LAVA.get().occur(player);
    }
}
