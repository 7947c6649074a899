/*
 * Decides whether an options-screen label should count as undefined by comparing it with the
 * current-language text of a fixed set of translatable option keys. Each helper resolves its
 * component with getString on every call, so the comparison follows language changes. Four labels
 * must match exactly; the rest only need to match as a prefix.
 */
package nl.valnolix.error422;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Err422Comps {
    /**
     * This is an alias of the vanilla block atlas location.
     */
    public static final ResourceLocation BLOCKS_ATLAS_RSL = TextureAtlas.LOCATION_BLOCKS;

    /**
     * Exact matches cover labels that are just the translated text. Prefix matches cover labels
     * that carry a value after the option name, for example a GUI scale button showing its current
     * setting. A null name throws on the first equals call.
     */
    public static boolean undefined(final String name) {
        if (name.equals(telemetryData())) return true;
        if (name.equals(creditsAttribution())) return true;
        if (name.equals(chatSettings())) return true;
        if (name.equals(accessibilitySettings())) return true;
        if (name.startsWith(hideLightningFlashes())) return true;
        if (name.startsWith(backgroundBlurriness())) return true;
        if (name.startsWith(panoramaSpeed())) return true;
        if (name.startsWith(screenEffect())) return true;
        if (name.startsWith(damageTilt())) return true;
        if (name.startsWith(guiScale())) return true;
        if (name.startsWith(chunkBuilder())) return true;
        if (name.startsWith(smoothLight())) return true;
        if (name.startsWith(vsync())) return true;
        return false;
    }

    public static final Component CHUNK_BUILDER = Component.translatable("options.prioritizeChunkUpdates");
    public static final Component SMOOTH_LIGHT = Component.translatable("options.ao");
    public static final Component VSYNC = Component.translatable("options.vsync");

    /**
     * These resolve the text at call time instead of caching it, so undefined compares against the
     * active language.
     */
    public static String chunkBuilder() {return CHUNK_BUILDER.getString();}
    public static String smoothLight() {return SMOOTH_LIGHT.getString();}
    public static String vsync() {return VSYNC.getString();}

    public static final Component TELEMETRY_DATA = Component.translatable("options.telemetry");
    public static final Component CREDITS_ATTRIBUTION = Component.translatable("options.credits_and_attribution");
    public static final Component CHAT_SETTINGS = Component.translatable("options.chat");
    public static final Component ACCESSIBILITY_SETTINGS = Component.translatable("options.accessibility");

    public static String telemetryData() {return TELEMETRY_DATA.getString();}
    public static String creditsAttribution() {return CREDITS_ATTRIBUTION.getString();}
    public static String chatSettings() {return CHAT_SETTINGS.getString();}
    public static String accessibilitySettings() {return ACCESSIBILITY_SETTINGS.getString();}

    /**
     * These options have labels that include their value after the name, which is why undefined
     * matches them by prefix rather than exactly.
     */
    public static final Component HIDE_LIGHTNING_FLASHES = Component.translatable("options.hideLightningFlashes");
    public static final Component BACKGROUND_BLURRINESS = Component.translatable("options.accessibility.menu_background_blurriness");
    public static final Component PANORAMA_SPEED = Component.translatable("options.accessibility.panorama_speed");
    public static final Component SCREEN_EFFECT = Component.translatable("options.screenEffectScale");
    public static final Component DAMAGE_TILT = Component.translatable("options.damageTiltStrength");
    public static final Component GUI_SCALE = Component.translatable("options.guiScale");

    public static String hideLightningFlashes() {return HIDE_LIGHTNING_FLASHES.getString();}
    public static String backgroundBlurriness() {return BACKGROUND_BLURRINESS.getString();}
    public static String panoramaSpeed() {return PANORAMA_SPEED.getString();}
    public static String screenEffect() {return SCREEN_EFFECT.getString();}
    public static String damageTilt() {return DAMAGE_TILT.getString();}
    public static String guiScale() {return GUI_SCALE.getString();}
}
