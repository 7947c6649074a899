/*
 * Bootstraps the mod. The constructor wires listeners, deferred registers, the built-in global and
 * local events and the common config, and common setup then asks EventManager to optimize what was
 * registered. When the server starts with the config's disableAnticheat flag set, a Brigadier tree
 * under /error422 is added. It forces, picks at random or lists events, shows or advances the
 * phase kept in Err422PhaseManager, and dumps per-player and per-level event trackers. The
 * remaining static members are shared helpers: a time-seeded letter background for screens, a
 * mutable random stack-size value, a char-to-hex converter, a worker-thread starter and Music
 * presets.
 */
package nl.valnolix.error422;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.Music;
import net.minecraft.util.RandomSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import nl.valnolix.error422.entity.Err422Entities;
import nl.valnolix.error422.events.Err422Events;
import nl.valnolix.error422.newsys.BreakoutCheck;
import nl.valnolix.error422.newsys.event.EventManager;
import nl.valnolix.error422.newsys.event.GlobalEvent;
import nl.valnolix.error422.newsys.event.LocalEvent;
import nl.valnolix.error422.newsys.event.global.GlobalErrorDumpEvent;
import nl.valnolix.error422.newsys.event.global.TimeChangeEvent;
import nl.valnolix.error422.newsys.event.local.ErrScreenEvent;
import nl.valnolix.error422.newsys.event.local.FireEvent;
import nl.valnolix.error422.newsys.event.local.GlassBreakEvent;
import nl.valnolix.error422.newsys.event.local.LightningEvent;
import nl.valnolix.error422.newsys.event.local.LocalErrorDumpEvent;
import nl.valnolix.error422.newsys.event.local.PushEvent;
import nl.valnolix.error422.newsys.event.local.RandomEffectEvent;
import nl.valnolix.error422.newsys.event.local.ReplaceWaterEvent;
import nl.valnolix.error422.screen.EndgameCrashScreen;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static nl.valnolix.error422.Err422PhaseManager.nextPhase;
import static nl.valnolix.error422.Err422PhaseManager.phase;
import static nl.valnolix.error422.Err422PhaseManager.phaseCooldown;
import static nl.valnolix.error422.newsys.event.EventManager.getAllGlobalEvents;
import static nl.valnolix.error422.newsys.event.EventManager.getAllLocalEvents;

/**
 * Entry point that NeoForge finds through MODID; its constructor receives the mod bus, the
 * container and the physical side as injected arguments.
 */
@Mod(Error422.MODID)
public class Error422 extends Error {
    public static final String MODID = "error422";

    /**
     * The logger is named ERR422 rather than MODID, so log lines carry that tag.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("ERR422");

    /**
     * Order matters: every built-in event is registered here, during construction, so all of them
     * are in the registries before commonSetup calls EventManager.optimize.
     */
    public Error422(IEventBus modEventBus, ModContainer modContainer, Dist dist) {
        modEventBus.addListener(this::commonSetup);
        // Registers this instance on the game bus so that the @SubscribeEvent instance method
        // onServerStarting gets called; commonSetup is instead added on the mod bus above.
        NeoForge.EVENT_BUS.register(this);
        // Stored statically so that ClientModEvents, which has no instance, can read the side
        // during client setup.
        Error422.dist = dist;

        Err422SFX.register(modEventBus);
        Err422Events.register(modEventBus);
        Err422Entities.register(modEventBus);

        registerBaseEvents();

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        EventManager.optimize();
    }

    /**
     * Physical side handed to the constructor; it stays null until the mod instance is built.
     */
    public static Dist dist;

    /**
     * Keys are namespaced ids. "error422:error_dump" appears once in the global and once in the
     * local registry, which are separate maps, and "error422:lava" is backed by ReplaceWaterEvent.
     */
    private void registerBaseEvents() {
        EventManager.registerGlobalEvent("error422:time_change", new TimeChangeEvent());

        EventManager.registerGlobalEvent("error422:error_dump", new GlobalErrorDumpEvent());

        EventManager.registerLocalEvent("error422:err_screen", new ErrScreenEvent());
        EventManager.registerLocalEvent("error422:error_dump", new LocalErrorDumpEvent());
        EventManager.registerLocalEvent("error422:lightning", new LightningEvent());
        EventManager.registerLocalEvent("error422:fire", new FireEvent());
        EventManager.registerLocalEvent("error422:random_effect", new RandomEffectEvent());
        EventManager.registerLocalEvent("error422:glass_break", new GlassBreakEvent());
        EventManager.registerLocalEvent("error422:push", new PushEvent());
        EventManager.registerLocalEvent("error422:lava", new ReplaceWaterEvent());
    }

    /**
     * Tab completion for the id argument offers only the keys of the matching registry that fit
     * the typed text, so global and local completions never mix.
     */
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_EVENTS_GLOBAL = (context, builder) -> SharedSuggestionProvider.suggestResource(EventManager.GLOBAL_EVENT_REGISTRY.keySet(), builder);
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_EVENTS_LOCAL = (context, builder) -> SharedSuggestionProvider.suggestResource(EventManager.LOCAL_EVENT_REGISTRY.keySet(), builder);

    public static final int GREEN = 0x44FF44;
    public static final int ORANGE = 0xFFA500;
    public static final int RED = 0x88FF88;

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Boss fight: {}", Config.enableError422BossFight);
        // The whole /error422 tree is added only when disableAnticheat is true; otherwise none of
        // the commands below exist on this server.
        if (Config.disableAnticheat) error422Command(event.getServer().getCommands().getDispatcher());
    }

    private static void error422Command(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Tree: force_event global|local <id>, random_event global|local, phase [skip], and the
        // debug branch. Every handler returns 1, even after sending a failure message.
        dispatcher.register(
                Commands.literal("error422")
                        .then(Commands.literal("force_event")
                                .then(Commands.literal("global")
                                        .then(Commands.argument("id", ResourceLocationArgument.id())
                                                .suggests(SUGGEST_EVENTS_GLOBAL)
                                                .executes(Error422::forceGlobalEvent)))
                                .then(Commands.literal("local")
                                        .then(Commands.argument("id", ResourceLocationArgument.id())
                                                .suggests(SUGGEST_EVENTS_LOCAL)
                                                .executes(Error422::forceLocalEvent))))
                        .then(Commands.literal("random_event")
                                .then(Commands.literal("global")
                                        .executes(Error422::randomGlobalEvent))
                                .then(Commands.literal("local")
                                        .executes(Error422::randomLocalEvent)))
                        .then(Commands.literal("phase").executes(Error422::showPhase)
                                .then(Commands.literal("skip").executes(Error422::skipPhase)))
                        .then(debugCommandSection())
        );
    }

    private static int forceGlobalEvent(CommandContext<CommandSourceStack> context) {
        ResourceLocation rsl = context.getArgument("id", ResourceLocation.class);
        // An id that parses but is not registered gets a failure message and still returns 1. A
        // registered event fires in the command source's level with no phase check, unlike
        // randomGlobalEvent.
        if (!EventManager.GLOBAL_EVENT_REGISTRY.containsKey(rsl)) {
            context.getSource().sendFailure(Component.literal("Invalid global event key: " + rsl));
            return 1;
        }
        GlobalEvent event = EventManager.GLOBAL_EVENT_REGISTRY.get(rsl);
        event.occur(context.getSource().getLevel());
        return 1;
    }

    private static int forceLocalEvent(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        ResourceLocation rsl = context.getArgument("id", ResourceLocation.class);
        if (!EventManager.LOCAL_EVENT_REGISTRY.containsKey(rsl)) {
            context.getSource().sendFailure(Component.literal("Invalid local event key: " + rsl));
            return 1;
        }
        LocalEvent event = EventManager.LOCAL_EVENT_REGISTRY.get(rsl);
        // getPlayerOrException throws CommandSyntaxException when the source is not a player, such
        // as the server console, so only a player can force local events.
        event.occur(context.getSource().getPlayerOrException());
        return 1;
    }

    private static int randomGlobalEvent(CommandContext<CommandSourceStack> context) {
        RandomSource rnd = RandomSource.create();
        // Uniform pick over all registered global events; an empty list would give nextInt a bound
        // of zero. With two events at phase 0, an event that needs phase 1 is picked half the time
        // and then does not fire.
        GlobalEvent event = getAllGlobalEvents().get(rnd.nextInt(getAllGlobalEvents().size()));
        if (event.requiredPhase <= phase) event.occur(context.getSource().getLevel());
        // The success message is sent whether or not the phase gate let the event occur.
        context.getSource().sendSuccess(() -> Component.literal("Random global event"), true);
        return 1;
    }

    private static int randomLocalEvent(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        RandomSource rnd = RandomSource.create();
        LocalEvent event = getAllLocalEvents().get(rnd.nextInt(getAllLocalEvents().size()));
        // Same phase gate as the global case. The event goes to the executing player, so this also
        // needs a player source.
        if (event.requiredPhase <= phase) event.occur(context.getSource().getPlayerOrException());
        context.getSource().sendSuccess(() -> Component.literal("Random local event"), true);
        return 1;
    }

    private static int showPhase(CommandContext<CommandSourceStack> context) {
        // Reports the shared static phase and phaseCooldown from Err422PhaseManager as they stand
        // at call time.
        context.getSource().sendSuccess(() -> Component.literal("Current phase: %s; cooldown: %s".formatted(phase, phaseCooldown)), false);
        return 1;
    }

    private static int skipPhase(CommandContext<CommandSourceStack> context) {
        // Phase 3 is the cap here. Below it, nextPhase advances the shared state and the message
        // reads phase after the change, so phase 1 gives "Skipped to phase 2".
        if (phase == 3) {
            context.getSource().sendFailure(Component.literal("Max phase already reached"));
            return 1;
        }
        nextPhase();
        context.getSource().sendSuccess(() -> Component.literal("Skipped to phase " + phase), true);
        return 1;
    }

    private static LiteralArgumentBuilder<CommandSourceStack> debugCommandSection() {
        return Commands.literal("debug")
                .then(Commands.literal("applicable_events")
                        .then(Commands.literal("global").executes(context -> {
                            // Lists only the events that EventManager reports as available for the
                            // current phase, by their registeredId; an empty result gets one
                            // message instead of a header.
                            List<GlobalEvent> events = EventManager.getAvailableGlobalEvents(phase);
                            if (events.isEmpty()) {
                                context.getSource().sendSuccess(() -> Component.literal("No global events available in phase " + phase).withColor(RED), false);
                            } else {
                                context.getSource().sendSuccess(() -> Component.literal("Global events available in phase " + phase).withColor(GREEN), false);
                                events.forEach(e -> context.getSource().sendSuccess(() -> Component.literal("> " + e.registeredId).withColor(ORANGE), false));
                            }
                            return 1;
                        }))
                        .then(Commands.literal("local").executes(context -> {
                            List<LocalEvent> events = EventManager.getAvailableLocalEvents(phase);
                            if (events.isEmpty()) {
                                context.getSource().sendSuccess(() -> Component.literal("No local events available in phase " + phase).withColor(RED), false);
                            } else {
                                context.getSource().sendSuccess(() -> Component.literal("Local events available in phase " + phase).withColor(GREEN), false);
                                events.forEach(e -> context.getSource().sendSuccess(() -> Component.literal("> " + e.registeredId).withColor(ORANGE), false));
                            }
                            return 1;
                        })))
                .then(Commands.literal("my_event_trackers").executes(context -> {
                    // Needs a player source; each Component returned for that player is echoed as
                    // its own chat line.
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    EventManager.manager().getDebugForPlayer(player).forEach(c -> context.getSource().sendSuccess(() -> c, false));
                    return 1;
                }))
                .then(Commands.literal("global_event_trackers").executes(context -> {
                    // Uses the command source's level, so running it in different dimensions shows
                    // different trackers.
                    ServerLevel level = context.getSource().getLevel();
                    EventManager.manager().getDebugForLevel(level).forEach(c -> context.getSource().sendSuccess(() -> c, false));
                    return 1;
                }));
    }

    /**
     * Subscriber on the mod bus that is loaded only on the client side.
     */
    @EventBusSubscriber(modid = Error422.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // The icon change is gated on the stored side, while checkForExe runs every time this
            // handler fires.
            if (Error422.dist.isClient()) {
                Err422Client.tryChangeIcon();
            }
            BreakoutCheck.checkForExe();
        }
    }

    /**
     * Starts the runnable at once on a new named thread. The thread inherits the caller's daemon
     * status, and no reference to it is kept.
     */
    public static void startWorker(Runnable runnable, String thread) {
        Thread t = new Thread(runnable);
        t.setName(thread);
        t.start();
    }

    /**
     * Each preset takes a sound, minimum and maximum delays in ticks, and whether to replace music
     * already playing; only SILENCE has nonzero delays, 100 each.
     */
    public static final Music MENU_MUSIC_REPLACEMENT = new Music(Err422SFX.th, 0, 0, true);
    public static final Music DEFAULT_MUSIC_REPLACEMENT = new Music(Err422SFX.n, 0, 0, true);
    public static final Music SILENCE = new Music(Err422SFX.s, 100, 100, true);
    public static final Music BOSSFIGHT_OST = new Music(Err422SFX.te, 0, 0, true);

    /**
     * Renders a darkened bedrock background covered with random coloured letters that change every half second.
     */
    @OnlyIn(Dist.CLIENT)
    public static void renderDefaultBG(GuiGraphics guiGraphics, Screen screen) {
        // The seed is the time in half-second units. Every frame inside one 500 ms window redraws
        // identical letters and colours; for example, 1000 ms and 1499 ms both give seed 2. The
        // letters change when the quotient ticks over.
        Random random = new Random(System.currentTimeMillis() / 500L);

        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::getPositionTexColorShader);
        // Tints the bedrock to a quarter of its brightness. The region is screen-sized while the
        // texture size is given as 16x16, so the UVs span screen.width/16 texture widths.
        guiGraphics.setColor(0.25F, 0.25F, 0.25F, 1.0F);
        guiGraphics.blit(ResourceLocation.withDefaultNamespace("textures/block/bedrock.png"), 0, 0, 0.0F, 0.0F,
                screen.width, screen.height, 16, 16);

        Font font = Minecraft.getInstance().font;
        // Depth testing and depth writes are off while the letters are drawn, so they land over
        // the background and leave the depth buffer untouched. Both are restored after the loop,
        // along with blending.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        // The tint must be reset before the text; otherwise the letters would be darkened as well.
        guiGraphics.setColor(1F, 1F, 1F, 1F);
        // One letter per 7x9 pixel cell, column by column. Random values are consumed in this
        // fixed order, so one seed and screen size always give the same layout.
        for (int x = 0; x < screen.width; x += 7) {
            for (int y = 0; y < screen.height; y += 9) {
                // OR-ing with 0xFF000000 forces full alpha; the RGB part comes from
                // nextInt(0xFFFFFF), which ranges from 0 to 0xFFFFFE.
                guiGraphics.drawString(font, get_random_char(random), x, y, 0xFF000000 | random.nextInt(0xFFFFFF), false);
            }
        }
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        RenderSystem.enableDepthTest();
    }

    /**
     * Picks upper or lower case with equal odds, then a letter from a half-open ASCII range: 65–90
     * is A–Z and 97–122 is a–z.
     */
    private static String get_random_char(Random random) {
        if (random.nextBoolean()) return String.valueOf((char) random.nextInt(65, 91));
        return String.valueOf((char) random.nextInt(97, 123));
    }

    /**
     * Picked once when the class loads, from 1 to 99 inclusive because the upper bound is
     * exclusive; all callers share it until setMaxStackSize replaces it.
     */
    private static int maxStackSize = RandomSource.create().nextInt(1, 100);

    public static int getMaxStackSize() {
        return maxStackSize;
    }

    /**
     * Stores the value as given, with no range check.
     */
    public static void setMaxStackSize(int size) {
        maxStackSize = size;
    }

    /**
     * Concatenates each char's hex code without padding or separators, so "Ab" gives "41" + "62" =
     * "4162", and a char below 0x10 adds one digit. An empty input returns "0" instead of an empty
     * string.
     */
    public static String hexName(String str) {
        if (str.isEmpty()) return "0";
        StringBuilder builder = new StringBuilder();
        for (char c : str.toCharArray()) {
            builder.append(Integer.toHexString(c));
        }
        return builder.toString();
    }

    @OnlyIn(Dist.CLIENT)
    public static void crashWithError422_client() {
        Minecraft.getInstance().disconnect(new EndgameCrashScreen());
    }
}
