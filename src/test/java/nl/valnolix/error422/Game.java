/*
 * Boots one Minecraft client the first time this class is touched, after writing a config file
 * into a fixed temporary directory. It then gives tests ways to drive that game: resetting the
 * mod's static state with a fresh world, ticking, typing commands, joining extra players, reading
 * what was drawn and which packets were sent, and reaching private members by reflection. Every
 * test class shares this one client and server, so any state a test changes lasts until the next
 * reset.
 */
package nl.valnolix.error422;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import nl.valnolix.error422.events.EventErrScreen;

/**
 * The game booted once per JVM through the host's start, with a config file written first, and
 * helpers to drive it as the player does.
 */
final class Game {
    /**
     * A fixed name under the system temp directory, so every run reuses the same game directory.
     */
    static final Path DIR = Path.of(System.getProperty("java.io.tmpdir"), "error422-test-game");
    static final Path CONFIG = DIR.resolve("config/error422-common.toml");
    /**
     * Static fields initialise in textual order, so DIR and CONFIG must stay above this line;
     * otherwise boot would find them still null.
     */
    static final Minecraft MC = boot();

    private static Minecraft boot() {
        try {
            Files.createDirectories(CONFIG.getParent());
            // The file is written before Main.boot so the loader reads these values at start-up.
            // LoadingTest shows the loader then corrects some of them, for example eventTimeScale
            // ends up as 1.0.
            Files.writeString(CONFIG, "disableAnticheat = true\naverageEventDelay = 3000\ndontEscapePlease = true\neventTimeScale = 50.0\n");
        } catch (IOException e) {
            // A static initialiser cannot throw checked exceptions, so the failure is rethrown
            // unchecked. Any use of Game then fails with ExceptionInInitializerError.
            throw new UncheckedIOException(e);
        }
        Minecraft minecraft = Main.boot(DIR);
        Main.createWorld(minecraft, "Test World");
        return minecraft;
    }

    /** A fresh world and the mod's state as a new game has it. */
    static void reset() {
        // Puts every mod flag tests touch back to its new-game value, because tests share one JVM
        // and these are static.
        Config.disableAnticheat = true;
        Config.enableError422BossFight = Config.enableMultiplayer = Config.disableStatic = Config.enableVHSOverlay = Config.sillyMode = false;
        Config.undefinedOptions = true;
        Err422PhaseManager.phase = 0;
        // A fresh game starts in phase 0 with this cooldown.
        Err422PhaseManager.phaseCooldown = 30000;
        Err422PhaseManager.bossFightInEffect = Err422PhaseManager.error422Defeat = false;
        Err422Client.errScreenDuration = Err422Client.moveTitleButtonsDownFrames = 0;
        Err422Client.crashNoiseDuration = false;
        Err422Client.nextSoundCD = 80;
        // Clears per-player error screens left over from the previous world.
        EventErrScreen.errScreenMap.clear();
        set(Err422PhaseManager.class, "begunFinale", false);
        set(Err422PhaseManager.class, "crashDelay", 80);
        set(Err422PhaseManager.class, "bossFightDelay", -1);
        // Leaves the current world only when one is loaded, then creates a new world under the
        // same name.
        if (MC.level != null) MC.disconnect(new TitleScreen());
        Main.createWorld(MC, "Test World");
    }

    static MinecraftServer server() {
        return MC.getSingleplayerServer();
    }

    static ServerLevel overworld() {
        return server().overworld();
    }

    static ServerPlayer player() {
        // The host is the first player in the list; getFirst throws if no player has joined.
        return server().getPlayerList().getPlayers().getFirst();
    }

    static void ticks(int count) {
        // Each Main.tick advances the game by one tick.
        for (int i = 0; i < count; i++) Main.tick(MC);
    }

    /** Types a line as the player and returns the chat lines it brought. */
    static List<String> type(String line) {
        // The chat length is taken before typing, so only the lines this command added are
        // returned; runTick lets the reply reach the chat first.
        int before = MC.gui.getChat().allMessages.size();
        Main.type(MC, line);
        MC.runTick();
        List<Component> chat = MC.gui.getChat().allMessages;
        return chat.subList(before, chat.size()).stream().map(Component::getString).toList();
    }

    static ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(server(), overworld(), new GameProfile(UUID.randomUUID(), name));
        // The listener is not kept here. sent later reads the recorded packets through
        // player.connection.
        new ServerGamePacketListenerImpl(server(), player, null);
        server().getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** What the last frame drew. */
    static List<GuiGraphics.Drawn> drawn() {
        return MC.renderBuffers().bufferSource().drawn;
    }

    static List<String> texts() {
        // Keeps only drawn entries of kind "text" and returns what each one drew.
        return drawn().stream().filter(d -> d.kind().equals("text")).map(GuiGraphics.Drawn::what).toList();
    }

    static <T> List<T> sent(ServerPlayer player, Class<T> type) {
        // Filters the packets recorded on the player's connection by class, keeping their order.
        return player.connection.sent.stream().filter(type::isInstance).map(type::cast).toList();
    }

    static Object get(Object owner, String name) {
        try {
            // A Class argument reads a static field of that class. Any other object reads an
            // instance field declared on its own runtime class, and getDeclaredField does not
            // search superclasses.
            Field field = (owner instanceof Class<?> c ? c : owner.getClass()).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner instanceof Class<?> ? null : owner);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked so that the calling test fails with the cause
            // attached.
            throw new IllegalStateException(e);
        }
    }

    static void set(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // Only static fields can be set this way, since the target is null.
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The declaring class is passed separately so private methods of a superclass can be reached,
     * such as HumanoidModel's on a PlayerModel; pass null as target for static methods.
     */
    static Object call(Class<?> owner, Object target, String name, Class<?>[] types, Object... args) {
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
