/*
 * A global event that writes a server-style error line into every player's chat. It runs from
 * phase 0 on.
 */
package nl.valnolix.error422.newsys.event.global;

import net.minecraft.server.level.ServerLevel;

import nl.valnolix.error422.newsys.ErrMessageProvider;
import nl.valnolix.error422.newsys.event.EventInterval;
import nl.valnolix.error422.newsys.event.GlobalEvent;
import nl.valnolix.error422.newsys.event.Ticks;

/**
 * Sends one server error line to every player of the level.
 */
public class GlobalErrorDumpEvent extends GlobalEvent {
    public GlobalErrorDumpEvent() {
        // The timing bounds are 5 and 10 minutes, converted to ticks. The last argument, 0, is the
        // minimum phase.
        super(EventInterval.capture(Ticks.fromMinutes(5), Ticks.fromMinutes(10)), 0);
    }

    @Override
    public void occur(ServerLevel level) {
        // provideServer is called once per player, so each player gets a line built separately. A
        // level with no players sends nothing.
        level.players().forEach(p -> p.sendSystemMessage(ErrMessageProvider.provideServer()));
    }
}
