/*
 * Holds client-side state for the crash and error-screen effects and applies it on each tick and
 * frame. errScreenDuration counts down once per client tick and plays a sound on each of those
 * ticks. crashNoiseDuration is set by playCrashNoise and cleared by endgameCrash; while it is set,
 * another sound repeats on a cooldown and a chat line is sent on every player tick. The disable
 * predicates and glColorMaskEnabled combine this state with the phase manager's flags, and
 * preFrame turns the color-mask result into a flickering channel mask.
 */
package nl.valnolix.error422;

import com.mojang.blaze3d.platform.IconSet;
import com.mojang.blaze3d.systems.RenderSystem;

import java.lang.reflect.Field;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.util.ObfuscationReflectionHelper;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;

import nl.valnolix.error422.newsys.unsure.BossfightSideEffects;
import nl.valnolix.error422.screen.EndgameCrashScreen;

@EventBusSubscriber(value = Dist.CLIENT, modid = "error422", bus = EventBusSubscriber.Bus.GAME)
public class Err422Client {
    @SubscribeEvent
    public static void tick(ClientTickEvent.Post event) {
        if (errScreenDuration > 0) {
            errScreenDuration--;
            Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(Err422SFX.g.get(), 1f, 1f));
        }
        // nextSoundCD counts down from 80 to 0, and the sound plays on the tick it reads 0, so
        // repeats come every 81 ticks. playCrashNoise does not reset it, so the first repeat
        // depends on whatever value is left over.
        if (crashNoiseDuration) {
            if (nextSoundCD == 0) {
                Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(Err422SFX.g422.get(), 1f, 1f));
                nextSoundCD = 80;
            }
            else nextSoundCD--;
        }
    }

    public static int errScreenDuration = 0;
    public static boolean crashNoiseDuration = false;
    public static int nextSoundCD = 80;

    public static int moveTitleButtonsDownFrames = 0;
    public static void clientPlayerTick(Player player) {
        // This runs on every client player tick, so one message is sent per tick while the crash
        // noise is active. The color is ARGB: opaque dark red.
        if (crashNoiseDuration) player.sendSystemMessage(Component.literal("MCreatorKindaSucksHonestly").withColor(0xff880000).withStyle(ChatFormatting.OBFUSCATED));
    }

    public static void playCrashNoise() {
        crashNoiseDuration = true;
        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(Err422SFX.g422.get(), 1f, 1f));
    }
    /**
     * Clears the noise flag first so the input and color-mask predicates stop blocking. It then
     * leaves the level and shows the end screen. During a boss fight, the lose handler is also
     * handed to Error422.startWorker under the name BREAKOUT.
     */
    public static void endgameCrash() {
        crashNoiseDuration = false;
        Level level = Minecraft.getInstance().level;
        if (level != null) level.disconnect();
        Minecraft.getInstance().disconnect(new EndgameCrashScreen());
        if (Err422PhaseManager.bossFightInEffect) Error422.startWorker(BossfightSideEffects::onLose, "BREAKOUT");
    }

    /**
     * The crash noise blocks keyboard and mouse movement only when crashOrKill is also set.
     * Scrolling and clicking below are blocked by the noise alone. All four are blocked while the
     * error screen counts down.
     */
    public static boolean disableKeyboard() {
        return errScreenDuration > 0 || (Err422PhaseManager.crashOrKill && crashNoiseDuration);
    }
    public static boolean disableScrolling() {
        return errScreenDuration > 0 || crashNoiseDuration;
    }
    public static boolean disableMouseClick() {
        return errScreenDuration > 0 || crashNoiseDuration;
    }
    public static boolean disableMouseMovement() {
        return errScreenDuration > 0 || (Err422PhaseManager.crashOrKill && crashNoiseDuration);
    }
    public static boolean glColorMaskEnabled() {
        return crashNoiseDuration || (Err422PhaseManager.bossFightInEffect && !Err422PhaseManager.error422Defeat);
    }

    public static final Field LOCATION_BLOCKS_FIELD;
    static {
        LOCATION_BLOCKS_FIELD = ObfuscationReflectionHelper.findField(TextureAtlas.class, "LOCATION_BLOCKS");
        LOCATION_BLOCKS_FIELD.setAccessible(true);
    }
    public static final ResourceLocation BROKEN = ResourceLocation.fromNamespaceAndPath("error422", "textures/gui/icon_48x48.png");
    public static final ResourceLocation FIXED = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");

    /**
     * Each row enables exactly two of the red, green, blue and alpha channels, so whichever mask
     * is chosen drops the other two from the frame.
     */
    private static final boolean[][] maskConfigurations = new boolean[][] {
            {false, true, true, false},
            {true, false, true, false},
            {false, true, false, true},
            {true, false, false, true}
    };

    @SubscribeEvent
    public static void preFrame(RenderFrameEvent.Pre event) {
        // Seeded per half second, so the chosen color mask flickers at a steady rate
        final Random rnd = new Random(System.currentTimeMillis() / 500);
        // The else branch restores the full mask on every frame once the effect ends, so no
        // channel stays disabled.
        if (glColorMaskEnabled()) {
            final boolean[] mask = maskConfigurations[rnd.nextInt(maskConfigurations.length)];
            RenderSystem.colorMask(mask[0], mask[1], mask[2], mask[3]);
        } else RenderSystem.colorMask(true, true, true, true);
    }

    @SubscribeEvent
    public static void postFrame(RenderFrameEvent.Post event) {
    }

    public static void tryChangeIcon() {
        Minecraft mc = Minecraft.getInstance();
        final PackRepository packs = mc.getResourcePackRepository();
        // getPack can return null for an unknown id. The resulting exception, like any thrown
        // while opening the pack or applying the icon, is caught and only logged, and the current
        // icon stays in place.
        try (PackResources resources = packs.getPack("mod_resources").open()) {
            mc.getWindow().setIcon(resources, IconSet.RELEASE);
        } catch (Exception e) {
            System.err.println("ERR422 icon exception: " + e.getClass().getCanonicalName() + ": " + e.getLocalizedMessage());
        }
    }

    private static final RandomSource rnd = RandomSource.createThreadSafe();
    /**
     * Hands out one shared thread-safe instance, so callers on different threads can draw from it
     * without creating their own source.
     */
    public static RandomSource random() {
        return rnd;
    }
}
