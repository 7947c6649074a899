/*
 * Tests the client side of the mod inside a running game that Game drives. Each payload is sent
 * from the server and handled during a client tick. Tests then check shared static state, the
 * sounds played, draw calls, render state and the screen shown. Static flags in
 * Err422PhaseManager, Err422Client and Config outlive each test. Game.reset runs before every
 * test, and tests that change system properties, stderr or the mod root restore them in finally
 * blocks.
 */
package nl.valnolix.error422;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import jdk.jfr.consumer.RecordingStream;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.PacketDistributor;

import nl.valnolix.error422.net.PacketCrashGame;
import nl.valnolix.error422.net.PacketEnforceCaveNoise;
import nl.valnolix.error422.net.PacketNotifyErrScreen;
import nl.valnolix.error422.net.PacketPlaySFX1;
import nl.valnolix.error422.net.PacketPush;
import nl.valnolix.error422.net.PacketSyncCrashOrKill;
import nl.valnolix.error422.net.PacketSyncStackSize;
import nl.valnolix.error422.net.PacketUpdatePhaseState;
import nl.valnolix.error422.newsys.BreakoutCheck;
import nl.valnolix.error422.newsys.unsure.BossfightSideEffects;
import nl.valnolix.error422.screen.EndgameCrashScreen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
    /**
     * Static mod state carries over between tests, so every test starts from a fresh game and
     * reset flags.
     */
    @BeforeEach
    void reset() {
        Game.reset();
    }

    /** Sends a payload from the server and lets the client handle it; returns the sounds it played. */
    private static List<String> receive(CustomPacketPayload payload) {
        // Handling happens on the client tick, so one tick is run after sending before anything is
        // asserted.
        PacketDistributor.sendToPlayer(Game.player(), payload);
        return clientTicks(1);
    }

    private static List<String> clientTicks(int ticks) {
        // This remembers how many sounds had played before the ticks. Only the sounds added during
        // these ticks are returned, each as "location@pitch".
        int before = Game.MC.getSoundManager().played.size();
        for (int i = 0; i < ticks; i++) Game.MC.runTick();
        List<SoundInstance> played = Game.MC.getSoundManager().played;
        return played.subList(before, played.size()).stream().map(s -> s.getLocation() + "@" + s.getPitch()).toList();
    }

    @Test
    void payloadsReachTheirClientHandlers() {
        receive(new PacketSyncStackSize(7));
        assertEquals(7, Error422.getMaxStackSize());
        receive(new PacketUpdatePhaseState(true, false));
        assertTrue(Err422PhaseManager.error422Defeat && !Err422PhaseManager.bossFightInEffect);
        Err422PhaseManager.crashOrKill = true;
        receive(new PacketSyncCrashOrKill(false));
        assertFalse(Err422PhaseManager.crashOrKill);
        receive(new PacketNotifyErrScreen(30));
        // 30 becomes 29 because receive already ran one client tick, and that tick counted the
        // duration down by one.
        assertEquals(29, Err422Client.errScreenDuration);
        // Clearing the duration stops the error screen from playing sounds in the later steps of
        // this test.
        Err422Client.errScreenDuration = 0;
        Vec3 before = Game.MC.player.getDeltaMovement();
        receive(new PacketPush(90));
        // The push is measured as a change in velocity, so any motion the player already had
        // cancels out.
        Vec3 push = Game.MC.player.getDeltaMovement().subtract(before);
        assertEquals(0.4, push.x(), 1e-9);
        assertEquals(0.1, push.y(), 1e-9);
        assertEquals(0, push.z(), 1e-9);
        assertEquals(List.of("minecraft:ambient.cave@1.0"), receive(new PacketEnforceCaveNoise(false)));
        assertEquals(List.of("error422:g@1.0"), receive(new PacketPlaySFX1(false)));
        // The true flag doubles the pitch from 1.0 to 2.0 for the same sound.
        assertEquals(List.of("error422:g@2.0"), receive(new PacketPlaySFX1(true)));
        assertEquals(List.of("error422:g422@1.0"), receive(new PacketCrashGame(true)));
        assertTrue(Err422Client.crashNoiseDuration);
    }

    @Test
    void errorScreenSoundsRedStringsAndTint() {
        // With a duration of 3, the first tick plays the sound, draws between 20 and 39 red
        // strings and tints the shader colour.
        assertEquals(List.of("error422:g@1.0"), receive(new PacketNotifyErrScreen(3)));
        long red = Game.drawn().stream().filter(d -> d.kind().equals("text") && d.color() == 0xff880000).count();
        assertTrue(red >= 20 && red < 40, "strings " + red);
        // The tint alpha must be at least 0.5, which is the lower bound of the random alpha in the
        // section render hook.
        assertTrue(RenderSystem.shaderColor[3] >= 0.5F && !Arrays.equals(new float[]{1F, 1F, 1F, 1F}, RenderSystem.shaderColor));
        // Two more ticks each play the sound once, so three ticks give three sounds and the
        // duration is used up.
        assertEquals(List.of("error422:g@1.0", "error422:g@1.0"), clientTicks(2));
        // The tint stays set after the screen ends, so it is reset by hand. The next tick must
        // then leave it white and draw no red text.
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        assertEquals(List.of(), clientTicks(1));
        assertArrayEquals(new float[]{1F, 1F, 1F, 1F}, RenderSystem.shaderColor);
        assertEquals(0, Game.drawn().stream().filter(d -> d.color() == 0xff880000).count());
    }

    @Test
    void crashNoiseRepeatsObfuscatesChatAndMasksColours() {
        assertEquals(List.of("error422:g422@1.0"), receive(new PacketCrashGame(true)));
        Component line = Game.MC.gui.getChat().allMessages.getLast();
        assertEquals("MCreatorKindaSucksHonestly", line.getString());
        assertTrue(line.getStyle().isObfuscated());
        // While crash noise is on, exactly two of the four colour channels are writable.
        assertEquals(2, List.of(0, 1, 2, 3).stream().filter(i -> RenderSystem.colorMask[i]).count());
        // The sound comes back after 80 ticks: nothing plays for 79 ticks, then the 80th plays it
        // again.
        assertEquals(List.of(), clientTicks(79));
        assertEquals(List.of("error422:g422@1.0"), clientTicks(1));
        Err422Client.crashNoiseDuration = false;
        Game.MC.runTick();
        // Once the flag is cleared, the next tick opens all four channels again.
        assertArrayEquals(new boolean[]{true, true, true, true}, RenderSystem.colorMask);
        Err422PhaseManager.bossFightInEffect = true;
        Game.MC.runTick();
        // A running boss fight applies the same two-channel mask even without crash noise.
        assertEquals(2, List.of(0, 1, 2, 3).stream().filter(i -> RenderSystem.colorMask[i]).count());
        Err422PhaseManager.error422Defeat = true;
        Game.MC.runTick();
        // A defeat overrides the fight, and the mask is lifted even though bossFightInEffect is
        // still true.
        assertArrayEquals(new boolean[]{true, true, true, true}, RenderSystem.colorMask);
    }

    @Test
    void endgameCrashLeavesTheWorldAndALostBossFightBreaksOut() {
        // A crash during a running fight counts as a lost fight, which should start the BREAKOUT
        // thread.
        Err422PhaseManager.bossFightInEffect = true;
        // JFR delivers events on its own thread, so the list must tolerate concurrent writes.
        List<String> started = new CopyOnWriteArrayList<>();
        try (RecordingStream threads = new RecordingStream()) {
            threads.enable("jdk.ThreadStart");
            threads.onEvent("jdk.ThreadStart", event -> started.add(event.getThread("thread").getJavaName()));
            threads.startAsync();
            receive(new PacketCrashGame(false));
            // The stream is stopped before the thread names are checked, so no late event is added
            // after the checks.
            threads.stop();
        }
        assertTrue(started.contains("BREAKOUT"), started.toString());
        // After the endgame crash, the client has no level and no integrated server, and it shows
        // the crash screen.
        assertNull(Game.MC.level);
        assertNull(Game.server());
        assertInstanceOf(EndgameCrashScreen.class, Game.MC.screen);
        assertEquals("ERROR422", Game.MC.screen.getTitle().getString());
    }

    @Test
    void breakoutCopiesTheExecutableOnlyWhenAllowed(@TempDir Path home) throws Exception {
        Path jar = home.resolve("error422.jar");
        String name = BossfightSideEffects.class.getName().replace('.', '/') + ".class";
        // The temporary jar holds a copy of BossfightSideEffects plus an upper-case ERROR422.EXE
        // entry. That entry checks that the lookup ignores case and that the copy keeps the
        // entry's file name.
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            out.putNextEntry(new JarEntry(name));
            out.write(BossfightSideEffects.class.getClassLoader().getResourceAsStream(name).readAllBytes());
            out.putNextEntry(new JarEntry("bin/ERROR422.EXE"));
            out.write("MZ".getBytes());
        }
        ClassLoader loader = new URLClassLoader(new URL[]{jar.toUri().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                // Only BossfightSideEffects is loaded child-first, from the temporary jar, so
                // findMyJar resolves to that jar. Every other class comes from the parent, so
                // Config is shared with this test.
                if (!className.equals(BossfightSideEffects.class.getName())) return super.loadClass(className, resolve);
                synchronized (getClassLoadingLock(className)) {
                    Class<?> found = findLoadedClass(className);
                    return found != null ? found : findClass(className);
                }
            }
        };
        Class<?> effects = loader.loadClass(BossfightSideEffects.class.getName());
        String userHome = System.getProperty("user.home");
        // user.home points at the temporary directory, so the Desktop target lands inside it.
        System.setProperty("user.home", home.toString());
        try {
            Config.extractExe = false;
            effects.getMethod("onLose").invoke(null);
            // With extraction off, onLose returns before anything is created, not even the Desktop
            // folder.
            assertFalse(Files.exists(home.resolve("Desktop")));
            Config.extractExe = true;
            effects.getMethod("onLose").invoke(null);
            assertEquals("MZ", Files.readString(home.resolve("Desktop/ERROR422.EXE")));
            // This call goes through the normally loaded class. The Desktop must still list only
            // the one copied file.
            BossfightSideEffects.onLose();
            assertEquals(List.of(home.resolve("Desktop/ERROR422.EXE")), Files.list(home.resolve("Desktop")).toList());
        } finally {
            // Restoring these values keeps the changes from leaking into later tests.
            System.setProperty("user.home", userHome);
            Config.extractExe = false;
        }
    }

    @Test
    void windowGetsTheModIconsAndKeepsThemWhenOneIsMissing(@TempDir Path copy) throws Exception {
        Game.MC.getWindow().icons = List.of();
        Err422Client.tryChangeIcon();
        // A PNG stores its width as a big-endian int at byte 16, just after the IHDR tag. Reading
        // it shows that all five sizes were loaded.
        assertEquals(List.of(16, 32, 48, 128, 256), Game.MC.getWindow().icons.stream().map(png -> ByteBuffer.wrap(png, 16, 4).getInt()).toList());
        Path modRoot = ModLoader.getModRoot();
        Path icons = Path.of("assets/error422/textures/gui");
        Files.createDirectories(copy.resolve(icons));
        try (Stream<Path> files = Files.list(modRoot.resolve(icons.toString()))) {
            // Every icon except the 16 × 16 one is copied, so loading from the copied root must
            // fail on that file.
            for (Path icon : files.filter(f -> !f.endsWith("icon_16x16.png")).toList()) Files.copy(icon, copy.resolve(icons).resolve(icon.getFileName().toString()));
        }
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        try {
            // The mod root is swapped by reflection, and stderr is captured to read the reported
            // exception.
            Game.set(ModLoader.class, "modRoot", copy);
            System.setErr(new PrintStream(captured));
            Err422Client.tryChangeIcon();
        } finally {
            System.setErr(err);
            Game.set(ModLoader.class, "modRoot", modRoot);
        }
        assertEquals("ERR422 icon exception: java.io.FileNotFoundException: assets/error422/textures/gui/icon_16x16.png", captured.toString().strip());
        // The failed load leaves the five icons from the first call in place.
        assertEquals(5, Game.MC.getWindow().icons.size());
    }

    @Test
    void titleScreenShowsTheMissingSource() {
        // No executable is present here, so the title screen draws its marker text five times
        // after one tick.
        BreakoutCheck.checkForExe();
        assertFalse(BreakoutCheck.isExePresent());
        Game.MC.setScreen(new TitleScreen());
        Game.MC.runTick();
        assertEquals(5, Game.texts().stream().filter("[SRC.ERR NOT FOUND]"::equals).count());
    }
}
