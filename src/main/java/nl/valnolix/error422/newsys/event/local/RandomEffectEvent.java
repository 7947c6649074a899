/*
 * A local event that gives one player a random mob effect, from phase 0 on.
 */
package nl.valnolix.error422.newsys.event.local;

import net.minecraft.server.level.ServerPlayer;

import nl.valnolix.error422.events.Err422Events;
import nl.valnolix.error422.newsys.event.EventInterval;
import nl.valnolix.error422.newsys.event.LocalEvent;
import nl.valnolix.error422.newsys.event.Ticks;

/**
 * Schedule for the random mob effect; EventRandomMobEffect holds the logic.
 */
public class RandomEffectEvent extends LocalEvent {
    public RandomEffectEvent() {
        // The interval spans 4 to 10 minutes in ticks. The minimum phase is 0.
        super(EventInterval.capture(Ticks.fromMinutes(4), Ticks.fromMinutes(10)), 0);
    }

    @Override
    public void occur(ServerPlayer player) {
        // This calls the registered event's occur directly, without its canOccur.
        Err422Events.RANDOM_EFFECT.get().occur(player);
    }
}
