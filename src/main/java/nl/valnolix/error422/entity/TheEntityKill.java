/*
 * Hostile humanoid mob bound to one player: the player constructor rebuilds its goals around that
 * player and places it 5 to 7 blocks away at a random angle, facing the player's eyes. On each
 * server tick it despawns if that player is dead or dying, jumps onto them when far off or at
 * random, and forces them as its target. The nested goals keep targeting and looking pinned to the
 * bound player.
 */
package nl.valnolix.error422.entity;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TheEntityKill extends PathfinderMob {
    private Player player;

    /**
     * Leaves player null, so tick skips the despawn and teleport checks and sets a null target.
     */
    public TheEntityKill(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    public TheEntityKill(Player player) {
        this(Err422Entities.THE_ENTITY_KILL.get(), player.level());
        this.player = player;
        // The super constructor registered the goals before player was set, so they get it now.
        this.goalSelector.removeAllGoals(goal -> true);
        this.targetSelector.removeAllGoals(goal -> true);
        this.registerGoals();
        RandomSource rnd = RandomSource.create();
        // Bounds are 5 inclusive to 8 exclusive, so the distance is 5, 6 or 7 blocks.
        int dist = rnd.nextInt(5, 8);
        int angle = rnd.nextInt(360);
        double rad = Math.toRadians(angle);
        // For angle 90 and distance 6, sin gives 6 and cos about 0, so the mob lands 6 blocks
        // along X at the player's height.
        double sin = Math.sin(rad) * dist;
        double cos = Math.cos(rad) * dist;
        this.setPos(player.position().add(sin, 0, cos));
        this.lookAt(EntityAnchorArgument.Anchor.EYES, player.getEyePosition());
    }

    @Override
    public void tick() {
        super.tick();
        // The despawn, teleport and targeting steps run only on the server.
        if (level().isClientSide()) return;
        if (player != null && player.isDeadOrDying()) {
            this.remove(Entity.RemovalReason.DISCARDED);
            return;
        }
        // 256 is 16 squared, so it jumps onto the player when more than 16 blocks away, and also
        // on about one tick in twenty wherever it is.
        if (player != null && (this.distanceToSqr(player) > 256 || random.nextInt(20) == 0)) {
            this.teleportTo(player.getX(), player.getY(), player.getZ());
        }
        // Set every tick so that no other target picked by the AI lasts.
        this.setTarget(player);
    }

    @Override
    protected void registerGoals() {
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.5f, true));
        targetSelector.addGoal(1, new TargetPlayerGoal(this, player));
        goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 1.0f));
        goalSelector.addGoal(4, new LookPlayerGoal(this, player));
        goalSelector.addGoal(5, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean shouldShowName() {
        return false;
    }

    @Override
    public boolean isCustomNameVisible() {
        return false;
    }

    @Override
    public boolean hasCustomName() {
        return false;
    }

    @Override
    public boolean canBeLeashed() {
        return false;
    }

    /**
     * Passing false means the target need not be visible; the goal never ends on its own and
     * resets targetMob to the bound player when stopped.
     */
    public static class TargetPlayerGoal extends TargetGoal {
        private final Player player;

        public TargetPlayerGoal(Mob mob, Player player) {
            super(mob, false);
            this.targetMob = player;
            this.player = player;
        }

        @Override
        public boolean canUse() {
            return true;
        }

        @Override
        public boolean canContinueToUse() {
            return true;
        }

        @Override
        public void stop() {
            super.stop();
            this.targetMob = player;
        }
    }

    public static class LookPlayerGoal extends LookAtPlayerGoal {
        private final Player player;

        public LookPlayerGoal(Mob mob, Player player) {
            super(mob, Player.class, 32f * 32f);
            this.player = player;
        }

        @Override
        public boolean canUse() {
            // The goal starts whenever there is a bound player, and tick forces lookAt to it every
            // time.
            this.lookAt = player;
            return this.lookAt != null;
        }

        @Override
        public boolean canContinueToUse() {
            return true;
        }

        @Override
        public void tick() {
            // Re-pinned every tick so the base tick turns the head toward the bound player.
            this.lookAt = player;
            super.tick();
        }
    }

    @Override
    protected Component getTypeName() {
        return Component.literal("ERROR422").withColor(0x880000).withStyle(ChatFormatting.OBFUSCATED);
    }
}
