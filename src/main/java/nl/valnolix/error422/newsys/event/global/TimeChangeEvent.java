package nl.valnolix.error422.newsys.event.global;

import net.minecraft.server.level.ServerLevel;

import nl.valnolix.error422.newsys.event.EventInterval;
import nl.valnolix.error422.newsys.event.GlobalEvent;
import nl.valnolix.error422.newsys.event.Ticks;

/**
 * Moves the level's clock by half a day either way, as EventTimeChange does, from phase 1 on.
 */
public class TimeChangeEvent extends GlobalEvent {
    public TimeChangeEvent() {
        super(EventInterval.capture(Ticks.fromMinutes(10), Ticks.fromMinutes(20)), 1);
    }

    @Override
    public void occur(ServerLevel level) {
        level.setDayTime(level.getDayTime() + (this.random.nextBoolean() ? 12000 : -12000));
    }
}
