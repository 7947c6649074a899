/*
 * Declares the mod's config entries on one builder, builds them into SPEC, and on every config
 * load or reload copies each value into a public static field that the rest of the mod reads
 * directly. Until the first load those fields hold Java defaults (false or 0). Two values are
 * changed on the way: the average event delay is halved and the escape flag is inverted. Silly
 * mode is also forced on for April 1st.
 */
package nl.valnolix.error422;

import java.util.Calendar;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = "error422", bus = EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * Every entry must be defined on this builder before SPEC is built below. Static fields
     * initialize in textual order, so an entry added after SPEC would be left out of it.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue ENABLE_ERR_422_BOSS_FIGHT = BUILDER
            .comment("Whether to enable the WIP error 422 boss fight")
            .define("enableBossFight", false);

    private static final ModConfigSpec.BooleanValue ENABLE_MULTIPLAYER = BUILDER
            .comment("Whether to re-enable the multiplayer button")
            .define("enableMultiplayer", false);
    private static final ModConfigSpec.BooleanValue DISABLE_ANTICHEAT = BUILDER
            .comment("Whether to disable the anticheat",
                    "The anticheat prevents players from playing in creative",
                    "Disabling this also exposes the /error422 command")
            .define("disableAnticheat", false);
    private static final ModConfigSpec.BooleanValue DISABLE_OPTIONS = BUILDER
            .comment("Whether to change some option buttons to 'Undefined'")
            .define("undefinedOptions", true);
    private static final ModConfigSpec.BooleanValue DISABLE_STATIC = BUILDER
            .comment("Whether to disable Minecraft music being replaced by jarring static")
            .define("disableStatic", false);
    private static final ModConfigSpec.BooleanValue ENABLE_VHS_OVERLAY = BUILDER
            .comment("Whether to enable a VHS overlay in-game")
            .define("enableVhsOverlay", false);
    /**
     * Bounded to 2..12000. The lower bound keeps the halved value at 1 or more, which the cooldown
     * roll needs as a positive random bound.
     */
    private static final ModConfigSpec.IntValue AVERAGE_EVENT_DELAY = BUILDER
            .comment("The average delay between events.")
            .defineInRange("averageEventDelay", 2400, 2, 12000);
    private static final ModConfigSpec.DoubleValue EVENT_TIME_SCALE = BUILDER
            .comment("The scale of events. Higher number means more time in between events and thus a longer playtime.")
            .comment("0.1 means 6-9minutes of playtime, 10.0 means 10-15hours of playtime")
            .defineInRange("eventTimeScale", 1.0, 0.1, 10.0);
    private static final ModConfigSpec.BooleanValue ADVANCED_RENDER = BUILDER
            .comment("Whether to use Advanced Rendering Shenanigans.")
            .comment("(These most likely don't work)")
            .define("advancedRender", false);
    private static final ModConfigSpec.BooleanValue ENFORCE_SILLY_MODE = BUILDER
            .comment("silly mode :3")
            .define("enforceSillyMode", false);
    private static final ModConfigSpec.BooleanValue DONT_ESCAPE_PLS = BUILDER
            .comment("Prevent ERROR422 from escaping Minecraft")
            .comment("(Prevents the ERROR422 executable from being placed on your desktop)")
            .comment("Disable this if you don't mind, it's for lore purposes only")
            .define("dontEscapePlease", false);

    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * These are plain snapshots of the spec values, refreshed only in onLoad. Assigning them at
     * runtime does not write back to the config.
     */
    public static boolean enableError422BossFight;

    public static boolean enableMultiplayer;
    public static boolean disableAnticheat;
    public static boolean undefinedOptions;
    public static boolean disableStatic;
    public static boolean enableVHSOverlay;
    public static int averageEventDelay;
    public static double eventTimeScale;
    public static boolean advancedRender;
    public static boolean sillyMode;
    public static boolean extractExe;

    /**
     * ModConfigEvent is the parent of both the loading and reloading events, so this refreshes the
     * snapshots on each. It does not check which config fired, so any config of this mod triggers
     * a full reread.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        enableError422BossFight = ENABLE_ERR_422_BOSS_FIGHT.get();
        enableMultiplayer = ENABLE_MULTIPLAYER.get();
        disableAnticheat = DISABLE_ANTICHEAT.get();
        // The spec entry defaults to true, so undefinedOptions is on unless the player turns it
        // off.
        undefinedOptions = DISABLE_OPTIONS.get();
        disableStatic = DISABLE_STATIC.get();
        enableVHSOverlay = ENABLE_VHS_OVERLAY.get();
        // Halved: the cooldown roll adds a random amount of up to twice this value on top
        averageEventDelay = AVERAGE_EVENT_DELAY.get() / 2;
        eventTimeScale = EVENT_TIME_SCALE.get();
        advancedRender = ADVANCED_RENDER.get();
        // The date is read only here. A session that runs across midnight into or out of April 1st
        // keeps the old value until the next config event.
        sillyMode = ENFORCE_SILLY_MODE.get() || isApril1st();
        // Inverted: with dontEscapePlease at its default of false, extractExe is true.
        extractExe = !DONT_ESCAPE_PLS.get();
    }

    /**
     * Uses the default time zone and locale. Calendar.MONTH is zero-based, which comparing against
     * the APRIL constant already accounts for.
     */
    private static boolean isApril1st() {
        return Calendar.getInstance().get(Calendar.MONTH) == Calendar.APRIL && Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1;
    }
}
