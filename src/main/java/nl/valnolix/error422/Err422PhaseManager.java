/*
 * Drives the server-side progression through static state that the server calls tick on once per
 * game tick; all delays are counted in those ticks. Phases 0 to 2 each end after a random
 * cooldown. At phase 3, one of two endings starts. If the boss fight is enabled in config, players
 * are gathered in the overworld after a one-minute delay and a fight entity is spawned. Otherwise
 * each player gets a crash or kill entity chosen by crashOrKill, and finale runs after a short
 * delay. reset restores only phase and cooldown, not the finale or boss-fight fields.
 */
package nl.valnolix.error422;

import java.util.Objects;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import nl.valnolix.error422.entity.TheEntityCrash;
import nl.valnolix.error422.entity.TheEntityFight;
import nl.valnolix.error422.entity.TheEntityKill;
import nl.valnolix.error422.events.EventErrScreen;
import nl.valnolix.error422.net.PacketCrashGame;
import nl.valnolix.error422.net.PacketSyncCrashOrKill;
import nl.valnolix.error422.net.PacketUpdatePhaseState;
import nl.valnolix.error422.newsys.ErrMessageProvider;

public class Err422PhaseManager {
    /**
     * Static initializers run in source order, so this must stay above the fields whose initial
     * values draw from it.
     */
    public static final Random random = new Random(System.nanoTime());

    /**
     * Chosen once per class load; it selects which entity each player gets in the finale and
     * whether finale sends its packet.
     */
    public static boolean crashOrKill = random.nextBoolean();
    public static boolean error422Defeat = false;
    public static boolean bossFightInEffect = false;

    public static int phase = 0;
    /**
     * Depends on random and Config.eventTimeScale already being set when the class loads.
     */
    public static int phaseCooldown = findNextCooldown();

    /// Random delay in ticks until the next phase, scaled by the configured event time scale
    private static int findNextCooldown() {
        // nextInt(12000) gives 0 to 11999, so the base is 24000 to 35999 ticks; with a scale of
        // 0.5, 35999 becomes 17999.5 and ceil rounds it to 18000.
        return Mth.ceil((24000 + random.nextInt(12000)) * Config.eventTimeScale);
    }

    /**
     * -1 means no fight is pending. It is set to 1200 when the fight starts and counts down to 0,
     * then stays 0, which bossFightTick treats as "fight running".
     */
    private static int bossFightDelay = -1;
    /**
     * 80 ticks, four seconds at 20 ticks per second, between the finale starting and finale being
     * called.
     */
    private static int crashDelay = 20 * 4;
    private static boolean begunFinale = false;

    public static int getCrashDelay() {
        return crashDelay;
    }
    public static boolean isBegunFinale() {
        return begunFinale;
    }

    public static void reset() {
        phase = 0;
        phaseCooldown = findNextCooldown();
    }

    public static void nextPhase() {
        phase++;
        phaseCooldown = findNextCooldown();
    }

    /**
     * Places the player at the overworld spawn, shifted by up to one block on x and z, with zero
     * velocity, random yaw and level pitch; extinguishAndHeal runs once the transition completes.
     * The result can be null if the dimension change does not happen.
     */
    private static ServerPlayer resetPlayerDimension(ServerPlayer player, ServerLevel overworld, Vec3 spawnVec) {
        return (ServerPlayer) player.changeDimension(new DimensionTransition(
                overworld,
                spawnVec.add(random.nextFloat() * 2 - 1, 0, random.nextFloat() * 2 - 1),
                Vec3.ZERO,
                random.nextFloat(360),
                0,
                false,
                Err422PhaseManager::extinguishAndHeal));
    }

    private static void extinguishAndHeal(Entity target) {
        target.extinguishFire();
        if (target instanceof LivingEntity entity) {
            entity.setHealth(entity.getMaxHealth());
        }
    }

    public static void tick(MinecraftServer server) {
        if (error422Defeat) return;
        // The teleport block runs only on the tick the counter moves from 1 to 0, so it fires
        // once, 1200 ticks after the fight is armed.
        if (bossFightDelay > 0) {
            bossFightDelay--;
            if (bossFightDelay == 0) {
                ServerLevel overworld = server.overworld();
                BlockPos spawn = overworld.getSharedSpawnPos();
                Vec3 spawnVec = spawn.getBottomCenter();
                for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                    // Reassigned because the dimension change can hand back a different player
                    // object, which is the one to update.
                    player = resetPlayerDimension(player, overworld, spawnVec);
                    if (player != null) {
                        player.setGameMode(GameType.SURVIVAL);
                        EventErrScreen.enact(player, 50);
                    }
                }
                // Sent after every player has moved, so clients receive the flags once the
                // gathering is done.
                PacketDistributor.sendToAllPlayers(new PacketUpdatePhaseState(error422Defeat, bossFightInEffect));
                overworld.addFreshEntity(new TheEntityFight(overworld));
            }
        }
        // While the fight is active, phase countdown, finale and the operator packet loop are all
        // skipped.
        if (bossFightInEffect) {
            bossFightTick(server);
        } else {
            if (phase < 3) {
                phaseCooldown--;
                if (phaseCooldown <= 0) {
                    nextPhase();
                }
            } else if (Config.enableError422BossFight) {
                // The fight starts on the next tick, since bossFightTick is only reached while
                // this flag is already set.
                bossFightInEffect = true;
                bossFightDelay = 20 * 60;
                server.getPlayerList().getPlayers().forEach(p -> p.sendSystemMessage(ErrMessageProvider.provide("UNPROCESSABLE ENTITY ERROR")));
            } else {
                // Guards the one-time packets and entity spawns, because this branch is entered
                // again on every later tick.
                if (!begunFinale) {
                    begunFinale = true;
                    PacketDistributor.sendToAllPlayers(new PacketSyncCrashOrKill(crashOrKill));
                    PacketDistributor.sendToAllPlayers(new PacketCrashGame(true));
                    for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                        Level level = Objects.requireNonNull(player.level());
                        level.addFreshEntity(crashOrKill ? new TheEntityCrash(level, player) : new TheEntityKill(player));
                    }
                }
                // Once the delay reaches 0 it stays there, so finale is then called on every
                // following tick.
                if (crashDelay > 0) {
                    crashDelay--;
                } else {
                    finale(server);
                }
            }
            // Unless disabled in config, each non-fight tick sends PacketCrashGame(false) to every
            // player who is an operator.
            if (!Config.disableAnticheat) {
                for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                    if (server.getPlayerList().isOp(player.getGameProfile())) {
                        PacketDistributor.sendToPlayer(player, new PacketCrashGame(false));
                    }
                }
            }
        }
    }

    private static void bossFightTick(MinecraftServer server) {
        // Each tick after the delay has elapsed, any player outside the overworld is sent back to
        // spawn and shown the error screen with 100.
        if (bossFightDelay == 0) {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                if (player.level() != server.overworld()) {
                    resetPlayerDimension(player, server.overworld(), server.overworld().getSharedSpawnPos().getBottomCenter());
                    EventErrScreen.enact(player, 100);
                }
            }
        }
    }

    /**
     * Within a sphere of radius 8 (x²+y²+z² at most 64), about one replaceable block in five is
     * set on fire. UPDATE_ALL updates neighbours and clients.
     */
    public static void flamePlayer(ServerPlayer player) {
        // A fresh RandomSource is created per call instead of drawing on the shared random.
        RandomSource rnd = RandomSource.create();
        Level level = Objects.requireNonNull(player.level());
        BlockPos origin = new BlockPos(player.getBlockX(), player.getBlockY(), player.getBlockZ());
        for (int x = -8; x <= 8; x++) {
            for (int y = -8; y <= 8; y++) {
                for (int z = -8; z <= 8; z++) {
                    if (rnd.nextInt(5) == 0 && x*x+y*y+z*z <= 64) {
                        BlockPos pos = origin.offset(x, y, z);
                        if (level.getBlockState(pos).canBeReplaced()) {
                            level.setBlock(pos, Blocks.FIRE.defaultBlockState(), Block.UPDATE_ALL);
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when crashOrKill is false; otherwise it sends to all players each time it is
     * called.
     */
    public static void finale(MinecraftServer server) {
        if (crashOrKill) {
            PacketDistributor.sendToAllPlayers(new PacketCrashGame(false));
        }
    }
}
