/*
 * Tests the mod's progression end to end: phase timing, both finale endings, the boss fight, the
 * anticheat, join and leave syncing, and build trackers kept across a world restart. The tests
 * read and write static fields such as Err422PhaseManager.phase, Err422PhaseManager.crashOrKill
 * and the Config flags, so they share state between runs. Time moves forward through Game.ticks or
 * direct tickServer and runTick calls. Each test then checks the packets Game.sent reports for a
 * player, the entities in the overworld, and the client's screen and level.
 */
package nl.valnolix.error422;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;

import nl.valnolix.error422.entity.TheEntityCrash;
import nl.valnolix.error422.entity.TheEntityFight;
import nl.valnolix.error422.entity.TheEntityKill;
import nl.valnolix.error422.events.EventErrScreen;
import nl.valnolix.error422.net.PacketCrashGame;
import nl.valnolix.error422.net.PacketSyncCrashOrKill;
import nl.valnolix.error422.net.PacketSyncStackSize;
import nl.valnolix.error422.net.PacketUpdatePhaseState;
import nl.valnolix.error422.newsys.event.EventManager;
import nl.valnolix.error422.newsys.tracker.BuildTracker;
import nl.valnolix.error422.newsys.tracker.BuildTrackerManager;
import nl.valnolix.error422.screen.EndgameCrashScreen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProgressionTest {
    /**
     * Runs before every test because static fields set by one test would otherwise still hold
     * their values in the next.
     */
    @BeforeEach
    void reset() {
        Game.reset();
    }

    @Test
    void phaseMovesOnWhenItsCooldownRunsOut() {
        // Each pass forces the cooldown to 2, so the first tick leaves the phase alone and the
        // second moves it up by one. Passes 1 to 3 thus take the phase from 0 to 3.
        for (int phase = 1; phase <= 3; phase++) {
            Err422PhaseManager.phaseCooldown = 2;
            Game.ticks(1);
            assertEquals(phase - 1, Err422PhaseManager.phase);
            Game.ticks(1);
            assertEquals(phase, Err422PhaseManager.phase);
            // The new cooldown after a step may be any value from 24000 inclusive to 36000
            // exclusive.
            assertTrue(Err422PhaseManager.phaseCooldown >= 24000 && Err422PhaseManager.phaseCooldown < 36000);
        }
    }

    @Test
    void finaleCrashesEveryClientAfterEightyTicks() {
        // True selects the crash ending. At phase 3, one tick must sync that choice, send exactly
        // one crash packet flagged true and spawn exactly one TheEntityCrash.
        Err422PhaseManager.crashOrKill = true;
        Err422PhaseManager.phase = 3;
        ServerPlayer player = Game.player();
        Game.ticks(1);
        assertEquals(List.of(new PacketSyncCrashOrKill(true)), Game.sent(player, PacketSyncCrashOrKill.class));
        assertEquals(List.of(new PacketCrashGame(true)), Game.sent(player, PacketCrashGame.class));
        assertEquals(1, Game.overworld().getAllEntities().stream().filter(e -> e instanceof TheEntityCrash).count());
        assertTrue(Err422Client.crashNoiseDuration);
        // After 80 more ticks a second packet flagged false follows. The client must then show
        // EndgameCrashScreen with no level and the crash noise off.
        Game.ticks(80);
        assertEquals(List.of(new PacketCrashGame(true), new PacketCrashGame(false)), Game.sent(player, PacketCrashGame.class));
        assertInstanceOf(EndgameCrashScreen.class, Game.MC.screen);
        assertNull(Game.MC.level);
        assertFalse(Err422Client.crashNoiseDuration);
    }

    @Test
    void finaleOnTheKillEndingSendsAKillerThatKillsThePlayer() {
        Err422PhaseManager.crashOrKill = false;
        Err422PhaseManager.phase = 3;
        ServerPlayer player = Game.player();
        Game.ticks(1);
        assertEquals(List.of(new PacketSyncCrashOrKill(false)), Game.sent(player, PacketSyncCrashOrKill.class));
        assertEquals(List.of(TheEntityKill.class), Game.overworld().getAllEntities().stream().filter(e -> e instanceof TheEntityKill || e instanceof TheEntityCrash).map(Object::getClass).toList());
        // Ticks one at a time until the player dies, capped at 2000 ticks so a killer that never
        // lands ends the loop and fails the check below.
        for (int i = 0; i < 2000 && player.isAlive(); i++) Game.ticks(1);
        assertTrue(player.isDeadOrDying());
        // The kill ending sends only the crash packet flagged true, never the false one the crash
        // ending adds later.
        assertEquals(List.of(new PacketCrashGame(true)), Game.sent(player, PacketCrashGame.class));
    }

    @Test
    void bossFightWarnsThenGathersEveryoneAtSpawn() {
        Config.enableError422BossFight = true;
        Err422PhaseManager.phase = 3;
        ServerPlayer player = Game.player();
        ServerLevel nether = Game.server().getLevel(Level.NETHER);
        // Puts the player in the Nether, in creative, with 3 health, so the checks after the
        // gathering can show that dimension, game mode and health were all reset.
        player.changeDimension(new DimensionTransition(nether, new Vec3(100, 70, 100), Vec3.ZERO, 0, 0, false, e -> {}));
        player.setGameMode(GameType.CREATIVE);
        player.setHealth(3);
        Game.ticks(1);
        assertTrue(Err422PhaseManager.bossFightInEffect);
        // Only the prefix is compared; whatever follows the §k code is not checked.
        assertTrue(Game.MC.gui.getChat().allMessages.getLast().getString().startsWith("§4# UNPROCESSABLE ENTITY ERROR §r§e[dump: §k"));
        // A player who joins while the fight is on must be disconnected with this reason and must
        // not remain in the player list.
        ServerPlayer joiner = Game.join("Late");
        assertEquals("ERROR422 IS BREAKING OUT", joiner.connection.disconnectReason.getString());
        assertFalse(Game.server().getPlayerList().getPlayers().contains(joiner));
        // After 1200 ticks the player must be in the overworld within about 1.41 blocks of the
        // spawn's bottom centre (squared distance 2), out of creative and at full health.
        Game.ticks(1200);
        assertEquals(Game.overworld(), player.level());
        assertTrue(player.position().distanceToSqr(Game.overworld().getSharedSpawnPos().getBottomCenter()) <= 2);
        assertFalse(player.isCreative());
        assertEquals(player.getMaxHealth(), player.getHealth());
        assertEquals(49, EventErrScreen.errScreenMap.get(player));
        assertEquals(1, Game.overworld().getAllEntities().stream().filter(e -> e instanceof TheEntityFight).count());
        // An attempt to leave for the Nether during the fight must be undone within one tick. The
        // errScreenMap value for the player must rise from 49 to 99.
        player.changeDimension(new DimensionTransition(nether, Vec3.ZERO, Vec3.ZERO, 0, 0, false, e -> {}));
        Game.ticks(1);
        assertEquals(Game.overworld(), player.level());
        assertEquals(99, EventErrScreen.errScreenMap.get(player));
    }

    @Test
    void anticheatCrashesCreativePlayersAndOperators() {
        // With the anticheat on, a survival non-operator gets no crash packet. Creative mode and
        // then operator status each add one packet flagged false.
        Config.disableAnticheat = false;
        ServerPlayer player = Game.player();
        Game.server().tickServer();
        assertEquals(List.of(), Game.sent(player, PacketCrashGame.class));
        player.setGameMode(GameType.CREATIVE);
        Game.server().tickServer();
        assertEquals(List.of(new PacketCrashGame(false)), Game.sent(player, PacketCrashGame.class));
        player.setGameMode(GameType.SURVIVAL);
        Game.server().getPlayerList().op(player.getGameProfile());
        Game.server().tickServer();
        // Two packets in total: one from creative mode and one from operator status.
        assertEquals(2, Game.sent(player, PacketCrashGame.class).size());
        // A single client tick must turn the received crash packet into EndgameCrashScreen.
        Game.MC.runTick();
        assertInstanceOf(EndgameCrashScreen.class, Game.MC.screen);
    }

    @Test
    void joinSyncsTheClientAndLeavingDropsTheTrackers() {
        ServerPlayer joiner = Game.join("Second");
        // The joiner gets the current max stack size and a phase state of (false, false), each
        // exactly once.
        assertEquals(List.of(new PacketSyncStackSize(Error422.getMaxStackSize())), Game.sent(joiner, PacketSyncStackSize.class));
        assertEquals(List.of(new PacketUpdatePhaseState(false, false)), Game.sent(joiner, PacketUpdatePhaseState.class));
        // Nine debug entries per joined player. Once the player leaves, the lookup must throw
        // NullPointerException rather than return an empty list.
        assertEquals(9, EventManager.manager().getDebugForPlayer(joiner).size());
        Game.server().getPlayerList().remove(joiner);
        assertThrows(NullPointerException.class, () -> EventManager.manager().getDebugForPlayer(joiner));
    }

    @Test
    void buildTrackersSurviveARestart() {
        // The second block is at x -30000 and y 300, so the save and load round trip covers
        // negative and large coordinates.
        BuildTracker tracker = new BuildTracker();
        tracker.blocks.add(new BlockPos(1, -60, 3));
        tracker.blocks.add(new BlockPos(-30000, 300, 17));
        BuildTrackerManager.TRACKERS.get(Game.overworld()).trackers.add(tracker);
        Game.MC.disconnect(new TitleScreen());
        assertTrue(BuildTrackerManager.TRACKERS.isEmpty());
        Main.createWorld(Game.MC, "Test World");
        // Compares block sets rather than identity, since TRACKERS was emptied before the world
        // was reopened.
        assertTrue(BuildTrackerManager.TRACKERS.get(Game.overworld()).trackers.stream().anyMatch(t -> t.blocks.equals(tracker.blocks)));
        assertTrue(BuildTrackerManager.TRACKERS.get(Game.server().getLevel(Level.NETHER)).trackers.isEmpty());
    }
}
