// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean canUse() {
        return this.mob.getRandom().nextInt(120) == 0 && !this.mob.isInWater();
    }

    @Override
    public boolean canContinueToUse() {
        // Ends at once; the game walks until navigation finishes.
        return false;
    }
}
