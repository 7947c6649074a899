/*
 * Defines a boss mob that spawns at the world's shared spawn point with 1 health, then heals 4.22
 * per tick while invisible and blocking damage until it reaches full health. After that start-up,
 * each server tick rolls random events: chat messages, shifts of the day time, fire around a
 * player, and a creeper whenever it loses 50 health. It also cycles through three states. FIGHTING
 * targets and chases players, MISSILES hovers above a player and drops TNT minecarts, and TROLLING
 * heals and flashes error screens. A server boss bar mirrors its health. Removal by destruction
 * marks the defeat in the phase manager and tells all clients, and an actual kill also scatters
 * loot.
 */
package nl.valnolix.error422.entity;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.MinecartTNT;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.network.PacketDistributor;

import nl.valnolix.error422.Err422PhaseManager;
import nl.valnolix.error422.Err422SFX;
import nl.valnolix.error422.events.EventErrScreen;
import nl.valnolix.error422.net.PacketUpdatePhaseState;
import nl.valnolix.error422.newsys.ErrMessageProvider;
import nl.valnolix.error422.newsys.unsure.BossfightSideEffects;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TheEntityFight extends PathfinderMob {
    private static final Logger log = LoggerFactory.getLogger(TheEntityFight.class);

    /**
     * True until health first reaches its maximum. While it is set, the boss blocks damage, is
     * invisible, may not interact and cannot acquire a target.
     */
    public boolean startingUp = true;
    /**
     * Countdown that runs only in FIGHTING with no target. At zero the boss jumps to a random
     * player and the count resets to 10, so an idle boss jumps every 10 ticks.
     */
    public int playerTeleport = 10;
    /**
     * Ticks left before the next state change: 300 at first, then drawn from the new state's
     * range.
     */
    public int changeState = 300;
    public State state = State.FIGHTING;
    /**
     * Highest health seen since the last strong attack. It only rises, so if the maximum health is
     * below 422 the first trigger needs health under 372.
     */
    public float lastStrongAtkHp = 422f;

    public TheEntityFight(ServerLevel level) {
        this(Err422Entities.THE_ENTITY_FIGHT.get(), level);
        // Static handle used elsewhere during the fight; remove() clears it once the boss is
        // destroyed.
        BossfightSideEffects.theGlitch = this;

        // Places the boss at the bottom centre of the shared spawn block.
        BlockPos spawn = level.getSharedSpawnPos();
        Vec3 spawnVec = spawn.getBottomCenter();
        this.setPos(spawnVec);
        // Field initialisers run before this body, so bossEvent already exists here. The bar is
        // reset to exactly the players online now, and later arrivals join through
        // startSeenByPlayer.
        if (this.level() instanceof ServerLevel sl) {
            this.bossEvent.removeAllPlayers();
            for (ServerPlayer player : sl.getServer().getPlayerList().getPlayers()) {
                this.bossEvent.addPlayer(player);
            }
        }
        // Starting at 1 health, the start-up heal of 4.22 per tick reaches a maximum of 422, for
        // example, in about 100 ticks.
        this.setHealth(1f);
    }

    @Override
    public boolean isDamageSourceBlocked(DamageSource damageSource) {
        // While starting up, every damage source counts as blocked, in addition to the normal
        // check.
        return this.startingUp || super.isDamageSourceBlocked(damageSource);
    }

    /**
     * Factory constructor used by the entity type. It skips spawn placement, boss bar setup and
     * the static handle.
     */
    public TheEntityFight(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.literal("ERROR422").withColor(0x880000), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

    @Override
    public void tick() {
        super.tick();
        if (this.startingUp) {
            this.heal(4.22f);
            if (this.getHealth() >= this.getMaxHealth()) this.startingUp = false;
        } else {
            if (!(this.level() instanceof ServerLevel level)) return;
            // About once per thousand ticks, every player in this level receives a message from
            // ErrMessageProvider.
            if (this.random.nextFloat() < 0.001f) level.players().forEach(p -> p.sendSystemMessage(ErrMessageProvider.provide()));
            if (this.random.nextFloat() < 0.01f) {
                long day = level.getDayTime();
                // nextInt(24000) minus 12000 shifts the time by -12000 to +11999 ticks. For
                // example, a roll of 3000 moves the clock back 9000 ticks.
                level.setDayTime(day + this.random.nextInt(24000) - 12000L);
            }
            // Example: the mark rises to 300 with health at 300. When health falls below 250, one
            // creeper appears and the mark drops to the current health.
            if (this.getHealth() > this.lastStrongAtkHp) this.lastStrongAtkHp = this.getHealth();
            if (this.getHealth() + 50f < this.lastStrongAtkHp) {
                this.lastStrongAtkHp = this.getHealth();
                this.strongAtk(level);
            }

            // The idle jump happens only in FIGHTING, since the target goal gives up in the other
            // states.
            if (this.getTarget() == null && this.state == State.FIGHTING) {
                this.playerTeleport--;
                if (this.playerTeleport == 0) {
                    this.playerTeleport = 10;
                    ServerPlayer sp = level.getRandomPlayer();
                    if (sp != null) this.teleportTo(sp.getX(), sp.getY(), sp.getZ());
                }
            }

            if (this.state == State.TROLLING) {
                // While trolling, the boss heals 1 per tick, undoing damage taken.
                if (this.getHealth() < this.getMaxHealth()) this.heal(1f);
                // About once per thousand ticks, every online player sees an error screen for 10,
                // then the boss jumps to a random player.
                if (this.random.nextFloat() < 0.001f) {
                    this.broadCastErrScreen(10);
                    ServerPlayer target = level.getRandomPlayer();
                    if (target != null) this.teleportTo(target.getX(), target.getY(), target.getZ());
                }
                // The chance grows with player count. With 3 players it is 0.3% per tick that one
                // player gets 100 ticks of regeneration and nausea.
                if (this.random.nextFloat() < 0.001f * level.players().size()) {
                    ServerPlayer player = level.getRandomPlayer();
                    if (player != null) {
                        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100));
                        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100));
                    }
                }
            }
            // Each tick there is a 2% chance of an attack. Every other player sees an error
            // screen, the boss jumps 32 blocks above the target, where it floats because gravity
            // is off in this state, and a TNT minecart appears 30 blocks up, just under the boss.
            if (this.state == State.MISSILES) {
                if (this.random.nextFloat() < 0.02f) {
                    ServerPlayer target = level.getRandomPlayer();
                    if (target != null) {
                        level.getPlayers(this::anyPlayer).forEach(p -> {
                            if (p != target) this.broadCastErrScreen(10, p);
                        });
                        this.teleportTo(target.getX(), target.getY() + 32d, target.getZ());
                        level.addFreshEntity(new MinecartTNT(level, target.getX(), target.getY() + 30d, target.getZ()));
                    }
                }
            }
            // With r from 4 to 7, this scans the cube around a random player and keeps only cells
            // where x²+y²+z² ≤ r². Each replaceable cell resting on a sturdy top face has a 25%
            // chance of catching fire. For r = 4 that is 729 cells checked.
            if (this.random.nextFloat() < 0.001f * level.players().size()) {
                ServerPlayer sp = level.getRandomPlayer();
                if (sp != null) {
                    int r = this.random.nextInt(4, 8);
                    BlockPos bp = sp.blockPosition();
                    for (int x = -r; x <= r; x++)
                        for (int z = -r; z <= r; z++)
                            for (int y = -r; y <= r; y++) {
                                if (x*x + y*y + z*z <= r*r) {
                                    BlockPos pos = bp.offset(x, y, z);
                                    if (level.getBlockState(pos).canBeReplaced() && level.getBlockState(pos.below()).isFaceSturdy(this.level(), pos.below(), Direction.UP)) {
                                        if (this.random.nextFloat() < 0.25f) level.setBlock(pos, Blocks.FIRE.defaultBlockState(), Block.UPDATE_ALL);
                                    }
                                }
                            }
                }
            }
            // At zero a different state is picked, because getRandom never repeats the current
            // one. The new delay's upper bound is exclusive, so TROLLING lasts 50 to 99 ticks.
            if (this.changeState > 0) this.changeState--;
            if (this.changeState <= 0) {
                this.state = this.state.getRandom();
                this.changeState = this.random.nextInt(this.state.minChangeDelay, this.state.maxChangeDelay);
            }
        }
    }

    private void strongAtk(ServerLevel level) {
        this.manyCreepers(level);
    }

    /**
     * Plays a primed-creeper sound at volume 1000, so it carries far. Then it spawns one creeper 4
     * blocks away at a random angle, one block up and moving upward at speed 1.
     */
    private void manyCreepers(ServerLevel level) {
        level.playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.CREEPER_PRIMED, SoundSource.HOSTILE, 1000f, 0.5f);
        float deg = this.random.nextFloat() * 360f;
        double rads = Math.toRadians(deg);
        double sin = Math.sin(rads);
        double cos = Math.cos(rads);
        double x = sin * 4f + this.getX();
        double z = cos * 4f + this.getZ();
        Creeper creeper = new Creeper(EntityType.CREEPER, level);
        creeper.setPos(x, this.getY() + 1f, z);
        creeper.setDeltaMovement(new Vec3(0, 1f, 0));
        level.addFreshEntity(creeper);
    }

    /**
     * Plays thunder and deals 10 cramming damage to every other entity in a 128 by 64 by 128 box
     * centred on the boss.
     */
    private void atkAoE(ServerLevel level) {
        level.playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.HOSTILE, 1000f, 0.5f);
        List<Entity> entities = level.getEntities(this, new AABB(
                this.getX() - 64.0,
                this.getY() - 32.0,
                this.getZ() - 64.0,
                this.getX() + 64.0,
                this.getY() + 32.0,
                this.getZ() + 64.0
        ));
        entities.forEach(e -> {
            e.hurt(e.damageSources().cramming(), 10f);
        });
    }

    /**
     * Accepts every player, so getPlayers returns all players in this level.
     */
    private boolean anyPlayer(ServerPlayer player) {
        return true;
    }

    @Override
    public boolean isInvisible() {
        return this.startingUp || super.isInvisible();
    }

    @Override
    public boolean mayInteract(Level level, BlockPos pos) {
        return !startingUp;
    }

    /**
     * Falls never hurt the boss, which matters when it drops after hovering 32 blocks up in
     * MISSILES.
     */
    @Override
    protected int calculateFallDamage(float fallDistance, float damageMultiplier) {
        return 0;
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        // Players who start tracking the boss join its bar.
        super.startSeenByPlayer(player);
        this.bossEvent.addPlayer(player);
    }

    @Override
    public void onRemovedFromLevel() {
        super.onRemovedFromLevel();
        this.bossEvent.removeAllPlayers();
    }

    @Override
    protected void registerGoals() {
        // Targets come only from Error422TargetGoal. In goal selectors a lower number runs first,
        // so looking at players (4) outranks strolling (5).
        this.targetSelector.addGoal(0, new Error422TargetGoal(this));
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.5d, true));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0d));
        this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 1024f));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
    }

    @Override
    public void onDamageTaken(DamageContainer damageContainer) {
        // A hit caused by a player has a 5% chance of showing that player an error screen for 5.
        if (damageContainer.getSource().getEntity() instanceof Player player && this.random.nextFloat() < 0.05f) {
            this.broadCastErrScreen(5, player);
        }
    }

    @Override
    protected Component getTypeName() {
        return Component.literal("ERROR422").withColor(0x880000).withStyle(ChatFormatting.OBFUSCATED);
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return Err422SFX.g.get();
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return Err422SFX.g422.get();
    }

    @Override
    public void remove(RemovalReason reason) {
        super.remove(reason);
        // Unloading (chunk unload or server stop) is no defeat.
        if (!this.level().isClientSide() && reason.shouldDestroy()) {
            // Any destroying removal counts as a defeat, a discard as well as a kill. Clients
            // receive the defeat flag along with the current bossFightInEffect value.
            Err422PhaseManager.error422Defeat = true;
            BossfightSideEffects.theGlitch = null;
            PacketDistributor.sendToAllPlayers(new PacketUpdatePhaseState(true, Err422PhaseManager.bossFightInEffect));
            // Only a kill pays out: 422 experience, plus for each registered item a 40% chance of
            // a full max-size stack.
            if (reason == RemovalReason.KILLED && this.level() instanceof ServerLevel level) {
                ExperienceOrb.award(level, this.position(), 422);
                for (Item item : BuiltInRegistries.ITEM) {
                    if (this.random.nextFloat() < 0.4f) {
                        ItemStack stack = new ItemStack(item);
                        stack.setCount(stack.getMaxStackSize());
                        ItemEntity entity = new ItemEntity(level, this.getX(), this.getY(), this.getZ(), stack);
                        // Each stack flies out in a random horizontal direction at speed 0 to 2,
                        // with an upward speed of 0.1 to 1.0.
                        double angle = Math.toRadians(this.random.nextDouble() * 360);
                        double multiplier = this.random.nextDouble() * 2d;
                        double sin = Math.sin(angle);
                        double cos = Math.cos(angle);
                        entity.setDeltaMovement(sin * multiplier, this.random.nextDouble() * 0.9d + 0.1d, cos * multiplier);
                        level.addFreshEntity(entity);
                    }
                }
            }
        }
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
     * One overload flashes the error screen for every online player; the other flashes it for a
     * single player, who must be a server player.
     */
    private void broadCastErrScreen(int duration) {
        if (this.level() instanceof ServerLevel level)
            level.getServer().getPlayerList().getPlayers().forEach(p -> EventErrScreen.enact(p, duration));
    }

    private void broadCastErrScreen(int duration, Player p) {
        if (p instanceof ServerPlayer player) EventErrScreen.enact(player, duration);
    }

    @Override
    public boolean isNoGravity() {
        // The boss hovers in place during MISSILES and otherwise follows normal gravity.
        return this.state == State.MISSILES || super.isNoGravity();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Progress is the health fraction, updated every AI step. For example, 211 out of 422
        // shows a half bar.
        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());
    }

    /**
     * Each state carries the range for its duration in ticks, with the minimum inclusive and the
     * maximum exclusive.
     */
    public enum State {
        FIGHTING(300, 600),
        MISSILES(200, 300),
        TROLLING(50, 100);

        public final int minChangeDelay;
        public final int maxChangeDelay;

        State(int minChangeDelay, int maxChangeDelay) {
            this.minChangeDelay = minChangeDelay;
            this.maxChangeDelay = maxChangeDelay;
        }

        /**
         * Draws uniformly from the three states and retries until the draw differs from exclude.
         * Each draw succeeds with a chance of 2/3.
         */
        public static State getRandomExclusive(State exclude) {
            RandomSource rnd = RandomSource.create();
            State state;
            do {
                state = values()[rnd.nextInt(3)];
            } while (state == exclude);
            return state;
        }

        public State getRandom() {
            return getRandomExclusive(this);
        }
    }

    /**
     * Targets the nearest player without needing line of sight, since the flag passed is false. It
     * may start only after start-up in FIGHTING, and it lets go once the state changes.
     */
    public static class Error422TargetGoal extends NearestAttackableTargetGoal<Player> {
        private final TheEntityFight tef;

        public Error422TargetGoal(TheEntityFight mob) {
            super(mob, Player.class, false);
            this.tef = mob;
        }

        @Override
        public boolean canUse() {
            return !this.tef.startingUp && this.tef.state == State.FIGHTING && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return this.tef.state == State.FIGHTING && super.canContinueToUse();
        }
    }

    @Override
    public void die(DamageSource damageSource) {
        super.die(damageSource);
    }
}
