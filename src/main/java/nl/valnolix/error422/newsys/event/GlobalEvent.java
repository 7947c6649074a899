/*
 * Base for events that run against a whole level. Subclasses implement occur, and each level's
 * tracker calls it when that event's countdown expires and the current phase is at least
 * requiredPhase. The id stays minecraft:empty until registration stamps it, and each instance owns
 * its own Random for subclasses.
 */
package nl.valnolix.error422.newsys.event;

import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public abstract class GlobalEvent implements Event {
    protected final Random random = new Random();
    public final int requiredPhase;
    public final EventInterval interval;
    protected GlobalEvent(EventInterval interval, int requiredPhase) {
        this.interval = interval;
        this.requiredPhase = requiredPhase;
    }

    public ResourceLocation registeredId = ResourceLocation.parse("minecraft:empty");
    public final void setResource(ResourceLocation id) {this.registeredId = id;}

    @Override
    public final boolean isLocal() {
        return false;
    }

    @Override
    public final EventInterval getInterval() {
        return this.interval;
    }

    public abstract void occur(ServerLevel level);
}
