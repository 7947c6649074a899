/*
 * Event, available once the phase is above zero, that moves the server level's day time 12000
 * ticks, half a day, forward or back at random, swapping day and night; on a client level it does
 * nothing.
 */
package nl.valnolix.error422.events;

import java.util.Objects;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import nl.valnolix.error422.Err422PhaseManager;

public class EventTimeChange extends SpookyEvent {
    public EventTimeChange() {
        super(DEFAULT_WEIGHT);
    }

    @Override
    public boolean canOccur(Player player) {
        return Err422PhaseManager.phase > 0;
    }

    @Override
    public void occur(Player player) {
        Level level = Objects.requireNonNull(player.level());
        if (level instanceof ServerLevel sl) {
            sl.setDayTime(sl.getDayTime() + (sl.random.nextBoolean() ? 12000 : -12000));
        }
    }
}
