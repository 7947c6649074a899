// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity.ai.goal;

/**
 * Lacks the game's control flags.
 */
public abstract class Goal {
    public abstract boolean canUse();

    public boolean canContinueToUse() {
        return this.canUse();
    }

    public void start() {
    }

    public void stop() {
    }

    public void tick() {
    }
}
