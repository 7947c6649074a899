// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.targetType = targetType;
    }

    /**
     * Checks on every call, players only, ignoring mustSee; the game waits a random interval and
     * honours sight.
     */
    @Override
    public boolean canUse() {
        double range = this.mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        this.target = null;
        for (Player player : this.mob.level().players()) {
            if (this.targetType.isInstance(player) && player.isAlive() && !player.isCreative() && !player.isSpectator() && this.mob.distanceToSqr(player) <= range * range
                    && (this.target == null || this.mob.distanceToSqr(player) < this.mob.distanceToSqr(this.target))) this.target = player;
        }
        return this.target != null;
    }

    @Override
    public void start() {
        this.mob.setTarget(this.target);
    }
}
