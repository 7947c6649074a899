// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client;

import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.SharedConstants;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.GameConfig;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.VanillaPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.Musics;
import net.minecraft.util.ModCheck;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    public static final boolean ON_OSX = System.getProperty("os.name").toLowerCase(Locale.ROOT).contains("mac");
    private static Minecraft instance;
    private final Path gameDirectory;
    private final Window window;
    private final VanillaPackResources vanillaPackResources;
    private final PackRepository resourcePackRepository;
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager(this);
    private final RenderBuffers renderBuffers;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public final GameRenderer gameRenderer;
    public final LevelRenderer levelRenderer = new LevelRenderer();
    @Nullable
    public ClientLevel level;
    @Nullable
    public LocalPlayer player;
    @Nullable
    public Screen screen;
    @Nullable
    private LoadingOverlay overlay;
    @Nullable
    private MinecraftServer singleplayerServer;
    private volatile boolean pause;
    private volatile boolean running = true;

    public Minecraft(GameConfig gameConfig) {
        instance = this;
        this.gameDirectory = gameConfig.gameDirectory();
        // Fixed size and scale here; Minecraft takes the window size from its config and the scale
        // from its options.
        this.window = new Window(854, 480, 2.0);
        this.vanillaPackResources = new VanillaPackResources();
        this.resourcePackRepository = new PackRepository(Map.of("vanilla", new Pack(() -> this.vanillaPackResources),
                "mod_resources", new Pack(() -> new PathPackResources(new PackLocationInfo("mod_resources"), ModLoader.getModRoot()))));
        ModLoader.load(Dist.CLIENT, this.gameDirectory);
        this.renderBuffers = new RenderBuffers(Runtime.getRuntime().availableProcessors());
        this.gameRenderer = new GameRenderer(this, this.renderBuffers);
        this.entityRenderDispatcher.onResourceManagerReload();
        this.updateTitle();
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public static ModCheck checkModStatus() {
        return ModCheck.identify("vanilla", "neoforge", "Client");
    }

    public Window getWindow() {
        return this.window;
    }

    public SoundManager getSoundManager() {
        return this.soundManager;
    }

    public PackRepository getResourcePackRepository() {
        return this.resourcePackRepository;
    }

    public RenderBuffers renderBuffers() {
        return this.renderBuffers;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return this.entityRenderDispatcher;
    }

    public boolean isDemo() {
        return false;
    }

    public String getVersionType() {
        return "release";
    }

    public Music getSituationalMusic() {
        // Only menu or game music here; Minecraft also picks music by dimension, boss fight,
        // credits and creative mode.
        return this.player == null ? Musics.MENU : Musics.GAME;
    }

    public boolean hasSingleplayerServer() {
        return this.singleplayerServer != null;
    }

    public boolean isLocalServer() {
        return this.singleplayerServer != null;
    }

    @Nullable
    public MinecraftServer getSingleplayerServer() {
        return this.singleplayerServer;
    }

    public boolean isPaused() {
        return this.pause;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void stop() {
        this.running = false;
    }

    private String createTitle() {
        String title = "Minecraft" + (checkModStatus().shouldReportAsModified() ? "*" : "") + " " + SharedConstants.getCurrentVersion().getName();
        return this.singleplayerServer != null ? title + " - Singleplayer" : title;
    }

    public void updateTitle() {
        this.window.setTitle(this.createTitle());
    }

    public void execute(Runnable task) {
        // Always queues until the next runTick. Minecraft runs the task at once when called on its
        // own thread outside a running task.
        this.tasks.add(task);
    }

    public void setScreen(@Nullable Screen screen) {
        if (screen == null && this.level == null) screen = new TitleScreen();
        // The previous screen's removed() is not called here, unlike in Minecraft.
        this.screen = screen;
        if (screen != null) screen.init(this, this.window.getGuiScaledWidth(), this.window.getGuiScaledHeight());
    }

    @Nullable
    public LoadingOverlay getOverlay() {
        return this.overlay;
    }

    public void setOverlay(@Nullable LoadingOverlay overlay) {
        this.overlay = overlay;
    }

    public void pauseGame(boolean pauseOnly) {
        if (this.screen == null) this.setScreen(new PauseScreen(!pauseOnly));
    }

    /**
     * Starts the server and joins the player synchronously in one call. Minecraft instead loads
     * the world and connects over later ticks.
     */
    public void doWorldLoad(String worldFolder, String playerName, GameType gameType) {
        this.singleplayerServer = new MinecraftServer(this.gameDirectory.resolve("saves").resolve(worldFolder).toString());
        this.singleplayerServer.startServer();
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(playerName.getBytes()), playerName);
        ClientPacketListener connection = new ClientPacketListener(this);
        this.level = new ClientLevel(connection, Level.OVERWORLD);
        this.player = new LocalPlayer(this.level, profile);
        this.level.addFreshEntity(this.player);
        this.levelRenderer.setLevel(this.level);
        ServerPlayer serverPlayer = new ServerPlayer(this.singleplayerServer, this.singleplayerServer.overworld(), profile);
        serverPlayer.setGameMode(gameType);
        new ServerGamePacketListenerImpl(this.singleplayerServer, serverPlayer, connection);
        this.singleplayerServer.getPlayerList().placeNewPlayer(serverPlayer);
        this.setScreen(null);
        this.updateTitle();
    }

    public void disconnect(Screen nextScreen) {
        if (this.level != null) this.level.disconnect();
        this.tasks.clear();
        if (this.singleplayerServer != null) this.singleplayerServer.stopServer();
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) ((MappedRegistry<?>) registry).revertToFrozen();
        this.singleplayerServer = null;
        this.level = null;
        this.player = null;
        this.levelRenderer.setLevel(null);
        this.gui.getBossOverlay().events.clear();
        this.setScreen(nextScreen);
        this.updateTitle();
    }

    /**
     * Leaves out the GUI, renderer, input and connection ticking that Minecraft's tick performs.
     */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (this.screen != null) this.screen.tick();
        if (this.level != null && !this.pause) this.level.tickEntities();
        this.musicManager.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /**
     * Runs exactly one game tick and one frame per call. Minecraft's loop may run zero or several
     * ticks per frame, depending on elapsed time.
     */
    public void runTick() {
        for (Runnable task = this.tasks.poll(); task != null; task = this.tasks.poll()) task.run();
        // Ignores the loading overlay and LAN publishing, both of which Minecraft also checks
        // before pausing.
        this.pause = this.hasSingleplayerServer() && this.screen != null && this.screen.isPauseScreen();
        this.tick();
        NeoForge.EVENT_BUS.post(new RenderFrameEvent.Pre(DeltaTracker.ONE));
        this.gameRenderer.render(DeltaTracker.ONE, true);
        NeoForge.EVENT_BUS.post(new RenderFrameEvent.Post(DeltaTracker.ONE));
    }
}
