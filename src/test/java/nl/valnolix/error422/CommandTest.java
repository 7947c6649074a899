/*
 * Drives the /error422 command tree through Game.type, which returns the chat lines each command
 * produces. The tests cover forcing events by key, running random ones, showing and skipping
 * phases, listing events and trackers, tab completion and registration. These tests require the
 * command to be registered. The last test sets disableAnticheat to false, creates a new world and
 * expects the command to be unknown.
 */
package nl.valnolix.error422;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;

import nl.valnolix.error422.newsys.ErrMessageProvider;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest {
    @BeforeEach
    void reset() {
        Game.reset();
    }

    private static boolean isErrorLine(String line, List<String> types) {
        // Only "?" is escaped, because the type names are pasted into the pattern as literal text.
        // The dump must be "Null" repeated 8 to 11 times.
        return types.stream().anyMatch(t -> line.matches("§4# " + t.replace("?", "\\?") + " §r§e\\[dump: §k(Null){8,11}§r§e]"));
    }

    @Test
    void forceEventRunsKnownEventsAndRejectsUnknownOnes() {
        List<String> chat = Game.type("/error422 force_event global error422:error_dump");
        // The global dump uses the server message types, while the local one at the end of this
        // test uses the plain types.
        assertTrue(isErrorLine(chat.getFirst(), ErrMessageProvider.ERROR_TYPES_SERVER), chat.toString());
        assertEquals(List.of("Invalid global event key: error422:nope"), Game.type("/error422 force_event global error422:nope"));
        assertEquals(List.of("Invalid local event key: error422:nope"), Game.type("/error422 force_event local error422:nope"));
        assertTrue(isErrorLine(Game.type("/error422 force_event local error422:error_dump").getFirst(), ErrMessageProvider.ERROR_TYPES));
    }

    @Test
    void randomEventRunsAnEventAndAnswersForBothKinds() {
        // In phase 2 both global events are eligible. The clock is saved so a half-day jump of
        // exactly 12000 can be told apart from an error line.
        Err422PhaseManager.phase = 2;
        long time = Game.overworld().getDayTime();
        List<String> chat = Game.type("/error422 random_event global");
        assertTrue(chat.contains("Random global event"));
        assertTrue(Math.abs(Game.overworld().getDayTime() - time) == 12000 || isErrorLine(chat.getFirst(), ErrMessageProvider.ERROR_TYPES_SERVER), chat.toString());
        assertTrue(Game.type("/error422 random_event local").contains("Random local event"));
    }

    @Test
    void phaseShowsAndSkipsUpToThree() {
        // This shows the phase with its cooldown, then skips from 2 to 3. A second skip is refused
        // because 3 is the highest phase.
        Err422PhaseManager.phaseCooldown = 1234;
        assertEquals(List.of("Current phase: 0; cooldown: 1234"), Game.type("/error422 phase"));
        Err422PhaseManager.phase = 2;
        assertEquals(List.of("Skipped to phase 3"), Game.type("/error422 phase skip"));
        assertEquals(List.of("Max phase already reached"), Game.type("/error422 phase skip"));
    }

    @Test
    void debugListsApplicableEventsAndTrackers() {
        // Phase 0 offers only the four local events with minimum phase 0. The header stays first
        // and the keys are sorted.
        assertEquals(List.of("Local events available in phase 0", "> error422:error_dump", "> error422:lightning", "> error422:push", "> error422:random_effect"),
                sorted(Game.type("/error422 debug applicable_events local")));
        Err422PhaseManager.phase = 1;
        assertEquals(List.of("Global events available in phase 1", "> error422:error_dump", "> error422:time_change"), sorted(Game.type("/error422 debug applicable_events global")));
        List<String> mine = Game.type("/error422 debug my_event_trackers");
        assertEquals("Local event trackers for Player:", mine.getFirst());
        // Eight local trackers and two global ones are listed in phase 1, one for each event in
        // the tab-completion lists below.
        assertEquals(8, mine.stream().filter(l -> l.matches("> error422:[a-z_]+: \\d+t")).count());
        List<String> level = Game.type("/error422 debug global_event_trackers");
        assertEquals("Global event trackers for minecraft:overworld:", level.getFirst());
        assertEquals(2, level.stream().filter(l -> l.matches("> error422:[a-z_]+: \\d+t")).count());
    }

    private static List<String> sorted(List<String> lines) {
        // Output order is not fixed, so everything after the header line is sorted.
        return Stream.concat(lines.stream().limit(1), lines.stream().skip(1).sorted()).toList();
    }

    @Test
    void tabCompletionOffersRegisteredIds() {
        // Completion lists every registered local and global key, whatever the current phase is.
        assertEquals(List.of("error422:err_screen", "error422:error_dump", "error422:fire", "error422:glass_break", "error422:lava", "error422:lightning", "error422:push", "error422:random_effect"),
                suggestions("error422 force_event local ").stream().sorted().toList());
        assertEquals(List.of("error422:error_dump", "error422:time_change"), suggestions("error422 force_event global ").stream().sorted().toList());
    }

    private static List<String> suggestions(String input) {
        return Game.server().getCommands().getDispatcher().getCompletionSuggestions(input, Game.player().createCommandSourceStack()).join().getList();
    }

    @Test
    void commandIsMissingWithTheAnticheatOn() {
        Config.disableAnticheat = false;
        // Leaving to the title screen and creating a new world runs command registration again
        // with the anticheat setting off.
        Game.MC.disconnect(new TitleScreen());
        Main.createWorld(Game.MC, "Test World");
        assertTrue(Game.type("/error422 phase").getFirst().startsWith("Unknown or incomplete command"));
    }
}
