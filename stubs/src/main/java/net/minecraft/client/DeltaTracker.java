// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ONE = ignored -> 1F;

    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
