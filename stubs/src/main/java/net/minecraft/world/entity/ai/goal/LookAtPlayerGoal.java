// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected Entity lookAt;
    protected final float lookDistance;
    protected final Class<? extends LivingEntity> lookAtType;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
    }

    @Override
    public boolean canUse() {
        if (this.mob.getRandom().nextFloat() >= 0.02F) return false;
        this.lookAt = null;
        // Scans only players even when lookAtType is another class; the game then searches
        // entities of that type.
        for (Entity entity : this.mob.level().players()) {
            if (this.lookAtType.isInstance(entity) && this.mob.distanceToSqr(entity) <= this.lookDistance * this.lookDistance
                    && (this.lookAt == null || this.mob.distanceToSqr(entity) < this.mob.distanceToSqr(this.lookAt))) this.lookAt = entity;
        }
        return this.lookAt != null;
    }

    @Override
    public boolean canContinueToUse() {
        return this.lookAt.isAlive() && this.mob.distanceToSqr(this.lookAt) <= this.lookDistance * this.lookDistance && this.lookTime > 0;
    }

    @Override
    public void start() {
        this.lookTime = 40 + this.mob.getRandom().nextInt(40);
    }

    @Override
    public void stop() {
        this.lookAt = null;
    }

    @Override
    public void tick() {
        if (this.lookAt.isAlive()) this.mob.lookAt(EntityAnchorArgument.Anchor.EYES, this.lookAt.getEyePosition());
        this.lookTime--;
    }
}
