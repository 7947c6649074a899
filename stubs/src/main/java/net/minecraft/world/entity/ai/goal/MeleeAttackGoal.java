// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
    }

    @Override
    public boolean canUse() {
        LivingEntity target = this.mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void start() {
        this.ticksUntilNextAttack = 0;
    }

    /**
     * Never paths toward the target as the game does at speedModifier; it only hits within two
     * blocks.
     */
    @Override
    public void tick() {
        LivingEntity target = this.mob.getTarget();
        if (this.ticksUntilNextAttack > 0) this.ticksUntilNextAttack--;
        if (target != null && this.ticksUntilNextAttack == 0 && this.mob.distanceToSqr(target) <= 4) {
            this.ticksUntilNextAttack = 20;
            this.mob.doHurtTarget(target);
        }
    }
}
