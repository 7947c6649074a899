// Host stand-in (Minecraft 1.21.1): the client start. It loads the mod in a game directory (--gameDir, default
// ./run), shows the title screen, creates and joins a single-player world (--world, default "New World") and
// runs 20 ticks a second. Each line on standard input is typed in chat ("/..." runs a command; a trailing tab
// asks for completions), or is the player's keyboard or mouse ("#esc", "#click X Y"); end of input stops the game
// as closing the window does: the world is saved and no other screen is shown.
// --gameMode (survival, creative, spectator) is the new world's mode. It prints what the player sees and hears.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.GameType;

public class Main {
    private static final String END = new String("end of input");
    private static GameType gameMode = GameType.SURVIVAL;

    /**
     * Unlike the game's Main, which parses options with joptsimple and hands the thread to
     * Minecraft.run, this drives ticks itself every 50 ms and takes its input from standard input.
     */
    public static void main(String[] args) throws InterruptedException {
        gameMode = GameType.byName(option(args, "--gameMode", "survival"));
        Minecraft minecraft = boot(Path.of(option(args, "--gameDir", "run")));
        Output output = new Output(minecraft);
        output.print();
        createWorld(minecraft, option(args, "--world", "New World"));
        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) input.add(line);
            } catch (IOException ignored) {
            }
            input.add(END);
        }, "Input");
        reader.setDaemon(true);
        reader.start();
        while (minecraft.isRunning()) {
            String line = input.poll();
            if (line == END) break;
            if (line != null) type(minecraft, line);
            tick(minecraft);
            output.print();
            Thread.sleep(50);
        }
        if (minecraft.level != null) minecraft.disconnect(new TitleScreen());
        System.out.println("[game] stopped");
    }

    private static String option(String[] args, String name, String fallback) {
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals(name)) return args[i + 1];
        }
        return fallback;
    }

    public static Minecraft boot(Path gameDirectory) {
        Minecraft minecraft = new Minecraft(new GameConfig(gameDirectory));
        minecraft.setOverlay(new LoadingOverlay(minecraft));
        minecraft.runTick();
        minecraft.renderBuffers().bufferSource().drawn.forEach(drawn -> System.out.println("[overlay] LoadingOverlay drew " + drawn.what()));
        minecraft.setScreen(new TitleScreen());
        minecraft.runTick();
        return minecraft;
    }

    public static void createWorld(Minecraft minecraft, String name) {
        WorldCreationUiState state = new WorldCreationUiState();
        state.setName(name);
        minecraft.doWorldLoad(state.getTargetFolder(), "Player", gameMode);
        minecraft.runTick();
    }

    public static void tick(Minecraft minecraft) {
        MinecraftServer server = minecraft.getSingleplayerServer();
        // The integrated server ticks here on the main thread just before the client tick, while
        // in the game it runs on a thread of its own.
        if (server != null && !minecraft.isPaused()) server.tickServer();
        minecraft.runTick();
    }

    public static void type(Minecraft minecraft, String line) {
        MinecraftServer server = minecraft.getSingleplayerServer();
        ServerPlayer player = server == null ? null : server.getPlayerList().getPlayers().stream().filter(p -> p.getGameProfile().equals(minecraft.player.getGameProfile())).findFirst().orElse(null);
        if (line.equals("#esc")) {
            minecraft.keyboardHandler.keyPress(0L, 256, 0, 1, 0);
        } else if (line.matches("#click \\d+ \\d+")) {
            String[] point = line.split(" ");
            double scale = minecraft.getWindow().getGuiScale();
            minecraft.mouseHandler.onMove(0L, Integer.parseInt(point[1]) * scale, Integer.parseInt(point[2]) * scale);
            minecraft.mouseHandler.onPress(0L, 0, 1, 0);
        } else if (line.startsWith("#")) {
            System.out.println("[input] unknown input: " + line);
        } else if (player == null) {
            System.out.println("[input] not in a world: " + line);
        } else if (line.startsWith("/") && line.endsWith("\t")) {
            List<String> list = server.getCommands().getDispatcher().getCompletionSuggestions(line.substring(1, line.length() - 1), player.createCommandSourceStack()).join().getList();
            System.out.println("[suggestions] " + String.join(", ", list));
        } else if (line.startsWith("/")) {
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
        } else {
            // Plain chat reaches every player as a system message in the form <name> text, not
            // through the game's player chat message path.
            server.getPlayerList().getPlayers().forEach(p -> p.sendSystemMessage(Component.literal("<" + player.getName().getString() + "> " + line)));
        }
    }

    private static class Output {
        private final Minecraft minecraft;
        private int chat;
        private int sounds;
        private Set<String> bosses = Set.of();
        private Screen screen;

        private Output(Minecraft minecraft) {
            this.minecraft = minecraft;
        }

        private void print() {
            List<Component> messages = this.minecraft.gui.getChat().allMessages;
            for (; this.chat < messages.size(); this.chat++) System.out.println("[chat] " + messages.get(this.chat).getString());
            List<SoundInstance> played = this.minecraft.getSoundManager().played;
            for (; this.sounds < played.size(); this.sounds++) {
                SoundInstance sound = played.get(this.sounds);
                System.out.println((sound.getSource() == SoundSource.MUSIC ? "[music] " : "[sound] ") + sound.getLocation() + (sound.getPitch() != 1F ? " pitch " + sound.getPitch() : ""));
            }
            Set<String> bosses = new LinkedHashSet<>(this.minecraft.gui.getBossOverlay().events.values().stream().map(Component::getString).toList());
            if (!bosses.equals(this.bosses)) System.out.println("[boss bar] " + (bosses.isEmpty() ? "none" : String.join(", ", bosses)));
            this.bosses = bosses;
            if (this.minecraft.screen == this.screen) return;
            this.screen = this.minecraft.screen;
            if (this.screen == null) {
                System.out.println("[screen] none: in the world, window \"" + this.minecraft.getWindow().title + "\"");
                return;
            }
            System.out.println("[screen] " + this.screen.getClass().getSimpleName() + ": " + this.screen.getTitle().getString());
            Set<String> texts = new LinkedHashSet<>();
            List<String> labels = new ArrayList<>();
            for (Renderable renderable : this.screen.renderables) {
                if (renderable instanceof AbstractWidget widget) {
                    labels.add(widget.getMessage().getString());
                    System.out.println("  [button] " + widget.getMessage().getString() + (widget.active ? "" : " (inactive)") + (widget.visible ? "" : " (hidden)") + " at " + widget.getX() + "," + widget.getY());
                }
            }
            for (GuiGraphics.Drawn drawn : this.minecraft.renderBuffers().bufferSource().drawn) {
                if (drawn.kind().equals("text") && drawn.what().length() > 1 && !labels.contains(drawn.what())) texts.add(drawn.what());
            }
            texts.forEach(text -> System.out.println("  [text] " + text));
        }
    }
}
