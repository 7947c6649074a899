/*
 * A local event that pushes one player. It is allowed from phase 0 on.
 */
package nl.valnolix.error422.newsys.event.local;

import net.minecraft.server.level.ServerPlayer;

import nl.valnolix.error422.events.Err422Events;
import nl.valnolix.error422.newsys.event.EventInterval;
import nl.valnolix.error422.newsys.event.LocalEvent;
import nl.valnolix.error422.newsys.event.Ticks;

/**
 * Schedule for the push; EventPush holds the logic.
 */
public class PushEvent extends LocalEvent {
    public PushEvent() {
        // The interval spans 3 to 8 minutes in ticks. The minimum phase is 0.
        super(EventInterval.capture(Ticks.fromMinutes(3), Ticks.fromMinutes(8)), 0);
    }

    @Override
    public void occur(ServerPlayer player) {
        // This calls the registered event's occur without consulting its canOccur.
        Err422Events.PUSH.get().occur(player);
    }
}
