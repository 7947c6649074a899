/*
 * Runs the global events for one level. init gives each registered event its own countdown drawn
 * from this tracker's Random, and tick advances all of them; init needs EventManager.optimize() to
 * have run first.
 */
package nl.valnolix.error422.newsys.event;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.server.level.ServerLevel;

import nl.valnolix.error422.Err422PhaseManager;

public class LevelEventTracker {
    private final Random random = new Random();

    public final ServerLevel level;
    public LevelEventTracker(ServerLevel level) {
        this.level = level;
    }

    public final Map<GlobalEvent, CountDown> trackers = new HashMap<>();

    public void init() {
        for (GlobalEvent event : EventManager.getAllGlobalEvents()) {
            this.trackers.put(event, new CountDown(event.getInterval(), random::nextInt));
        }
    }

    public void tick() {
        for (Map.Entry<GlobalEvent, CountDown> entry : this.trackers.entrySet()) {
            CountDown count = entry.getValue();
            count.tick();
            if (count.isReady()) {
                // The countdown restarts whether or not the event fires, so an event whose phase
                // isn't reached yet waits a full new delay before its next chance.
                count.resetTicker();
                if (entry.getKey().requiredPhase <= Err422PhaseManager.phase) {
                    entry.getKey().occur(this.level);
                }
            }
        }
    }
}
