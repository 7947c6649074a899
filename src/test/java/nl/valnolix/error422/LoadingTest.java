/*
 * Checks what the loader built at boot: the mod's sounds, events and their total weight, entity
 * attributes, network payloads, phase-gated event lists, render buffers, window icons and the
 * breakout message. It then checks that the config spec reads, corrects and rewrites the config
 * file. configFileIsReadAndCorrected always writes the booted file back at the end, so later tests
 * keep the boot settings.
 */
package nl.valnolix.error422;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import nl.valnolix.error422.entity.Err422Entities;
import nl.valnolix.error422.events.SpookyEvent;
import nl.valnolix.error422.idk.ErrRenderTypes;
import nl.valnolix.error422.newsys.BreakoutCheck;
import nl.valnolix.error422.newsys.event.EventManager;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void loaderBuildsTheModAndItsRegistries() {
        // Touching Game.MC forces the one-time boot before any registry is inspected.
        Game.MC.getWindow();
        assertEquals(6, BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(id -> id.getNamespace().equals(Error422.MODID)).count());
        assertEquals(9, Err422Registries.EVENTS_REGISTRY.keySet().size());
        int weights = StreamSupport.stream(Err422Registries.EVENTS_REGISTRY.spliterator(), false).mapToInt(SpookyEvent::weight).sum();
        // The cached total weight must equal the sum of all event weights, and it must still match
        // after a reset rebuilds the world.
        assertEquals(weights, Err422Registries.getTotalEventWeight());
        Game.reset();
        assertEquals(weights, Err422Registries.getTotalEventWeight());
        for (var type : List.of(Err422Entities.THE_ENTITY_CRASH, Err422Entities.THE_ENTITY_KILL, Err422Entities.THE_ENTITY_FIGHT)) {
            assertTrue(DefaultAttributes.SUPPLIERS.containsKey(type.get()));
        }
        assertEquals(8, NetworkRegistry.PAYLOADS.keySet().stream().filter(id -> id.getNamespace().equals(Error422.MODID)).count());
        assertEquals(2, EventManager.GLOBAL_EVENT_REGISTRY.size());
        assertEquals(8, EventManager.LOCAL_EVENT_REGISTRY.size());
        // Phases 0, 1 and 2 offer 4, 6 and 8 local events, so all 8 are available from phase 2 on;
        // global events open as 1, 2 and 2.
        assertEquals(List.of(4, 6, 8), List.of(0, 1, 2).stream().map(p -> EventManager.getAvailableLocalEvents(p).size()).toList());
        assertEquals(List.of(1, 2, 2), List.of(0, 1, 2).stream().map(p -> EventManager.getAvailableGlobalEvents(p).size()).toList());
        assertTrue(Game.MC.renderBuffers().bufferSource().fixedBuffers.containsKey(ErrRenderTypes.REPLACEMENT));
        // The replacement render type is registered as a fixed buffer of the client's buffer
        // source, while RENDER_BUFFERS is left null.
        assertNull(ErrRenderTypes.RENDER_BUFFERS);
        assertEquals(5, Game.MC.getWindow().icons.size());
        assertTrue(BreakoutCheck.displaysMessage());
    }

    /** Loads the config file as the loader does: the spec reads it, then the mod bus hears of it. */
    private static void loadConfig(String text) throws Exception {
        Files.writeString(Game.CONFIG, text);
        Config.SPEC.load(Game.CONFIG);
        // The spec is loaded first so the Loading event sees the new values when the mod's handler
        // runs.
        ModLoader.postEvent(new ModConfigEvent.Loading(new ModConfig(ModConfig.Type.COMMON, Config.SPEC, null, "error422-common.toml")));
    }

    @Test
    void configFileIsReadAndCorrected() throws Exception {
        String booted = Files.readString(Game.CONFIG);
        // Boot wrote 50.0, yet the file now holds 1.0, so the loader replaced the out-of-range
        // scale.
        assertTrue(booted.contains("eventTimeScale = 1.0"), booted);
        assertTrue(booted.contains("#Whether to enable the WIP error 422 boss fight\nenableBossFight = false"), booted);
        try {
            // An out-of-range delay together with enforceSillyMode and escaping allowed.
            loadConfig("disableAnticheat = false\nenforceSillyMode = true\ndontEscapePlease = false\naverageEventDelay = 99999\n");
            assertFalse(Config.disableAnticheat);
            assertTrue(Config.sillyMode);
            assertTrue(Config.extractExe);
            // The field holds half of what is written back to the file. 99999 is corrected to 2400
            // in the file and gives 1200 in the field; 3000 later gives 1500.
            assertEquals(1200, Config.averageEventDelay);
            assertTrue(Files.readString(Game.CONFIG).contains("averageEventDelay = 2400"));
            loadConfig("disableAnticheat = true\naverageEventDelay = 3000\ndontEscapePlease = true\n");
            assertTrue(Config.disableAnticheat);
            Calendar now = Calendar.getInstance();
            // Without enforceSillyMode, silly mode follows the calendar and is on only on the
            // first of April.
            assertEquals(now.get(Calendar.MONTH) == Calendar.APRIL && now.get(Calendar.DAY_OF_MONTH) == 1, Config.sillyMode);
            assertFalse(Config.extractExe);
            assertEquals(1500, Config.averageEventDelay);
        } finally {
            // Restores the booted text even when an assert fails, so other tests are not left with
            // these settings.
            loadConfig(booted);
        }
    }
}
