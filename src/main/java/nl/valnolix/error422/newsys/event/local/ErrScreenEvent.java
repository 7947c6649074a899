/*
 * A local event that shows the error screen to one player. It is allowed from phase 2 on.
 */
package nl.valnolix.error422.newsys.event.local;

import net.minecraft.server.level.ServerPlayer;

import nl.valnolix.error422.events.Err422Events;
import nl.valnolix.error422.newsys.event.EventInterval;
import nl.valnolix.error422.newsys.event.LocalEvent;
import nl.valnolix.error422.newsys.event.Ticks;

/**
 * Schedule for the error screen; EventErrScreen holds the logic.
 */
public class ErrScreenEvent extends LocalEvent {
    public ErrScreenEvent() {
        // The interval spans 5 to 15 minutes in ticks. The minimum phase is 2.
        super(EventInterval.capture(Ticks.fromMinutes(5), Ticks.fromMinutes(15)), 2);
    }

    @Override
    public void occur(ServerPlayer player) {
        // This calls occur on the registered event directly; its canOccur is never consulted.
        Err422Events.ERR_SCREEN.get().occur(player);
    }
}
