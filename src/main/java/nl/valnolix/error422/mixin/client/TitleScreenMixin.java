/*
 * Reworks the title screen. After init it disables, relabels or hides chosen buttons by matching
 * their resolved labels, and it replaces the panorama with a shared background. On each frame it
 * first shifts the buttons and then draws a version line and an optional pulsing message. init
 * records each button's starting Y in a map that renderFirst reads every frame, so every
 * non-plain-text button rendered must already have an entry from init.
 */
package nl.valnolix.error422.mixin.client;

import com.mojang.realmsclient.gui.screens.RealmsNotificationsScreen;

import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.SharedConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;

import nl.valnolix.error422.Config;
import nl.valnolix.error422.Err422Client;
import nl.valnolix.error422.Error422;
import nl.valnolix.error422.newsys.BreakoutCheck;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin {

    @Shadow private boolean fading;

    @Shadow @Nullable private SplashRenderer splash;

    @Shadow private RealmsNotificationsScreen realmsNotificationsScreen;

    @Inject(method = "init", at = @At("RETURN"))
    public void init(CallbackInfo ci) {
        // Clearing this field drops the Realms notification screen from this title screen.
        this.realmsNotificationsScreen = null;
        TitleScreen screen = (TitleScreen) (Object) this;
        // Every Button, including plain-text ones, has its Y recorded before any label check, so
        // later relabelling does not affect the stored position.
        for (Renderable renderable : screen.renderables) {
            if (renderable instanceof Button button) {
                this.original_button_positions.put(button, button.getY());
                // Labels are compared as translated strings, so matching follows the current
                // language; a match on the quit label disables that button.
                if (button.getMessage().getString().equals(Component.translatable("menu.quit").getString()))
                    button.active = false;
                // The multiplayer button is disabled and relabelled with an exception class name
                // only when the config turns multiplayer off.
                if (button.getMessage().getString().equals(Component.translatable("menu.multiplayer").getString()))
                    if (!Config.enableMultiplayer) {
                        button.active = false;
                        button.setMessage(Component.literal(SocketException.class.getCanonicalName()));
                    }
                if (button.getMessage().getString().equals(Component.translatable("menu.online").getString())) {
                    button.active = false;
                    button.setMessage(Component.literal(NullPointerException.class.getCanonicalName()));
                }
                if (button.getMessage().getString().equals(Component.translatable("options.accessibility").getString())) {
                    button.active = false;
                    button.visible = false;
                }
                if (button.getMessage().getString().equals(Component.translatable("options.language").getString())) {
                    button.active = false;
                    button.visible = false;
                }
            }
        }
        // With the splash renderer cleared, this screen has no splash text.
        this.splash = null;
    }

    /**
     * Replaces all panorama drawing with the mod's default background for this screen.
     */
    @Overwrite
    protected void renderPanorama(GuiGraphics guiGraphics, float partialTick) {
        Error422.renderDefaultBG(guiGraphics, (Screen)(Object) this);
    }

    @Inject(method = "render", at = @At("RETURN"))
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        var mc = Minecraft.getInstance();
        TitleScreen screen = (TitleScreen)(Object) this;
        String s = "Minecraft " + SharedConstants.getCurrentVersion().getName();
        if (mc.isDemo()) {
            s = s + " Demo";
        } else {
            // Non-release types are appended after a slash, e.g. a snapshot type yields "Minecraft
            // X/snapshot"; release adds nothing.
            s = s + ("release".equalsIgnoreCase(mc.getVersionType()) ? "" : "/" + mc.getVersionType());
        }

        if (Minecraft.checkModStatus().shouldReportAsModified()) {
            s = s + I18n.get("menu.modded");
        }

        // §m strikes through the version text, and §r resets formatting before the dark-red ERR422
        // tag.
        var string = "§m" + s + "§r §4ERR422";
        // The line is drawn at x 2, lineHeight + 11 pixels above the bottom edge; colour -1 is
        // opaque white.
        guiGraphics.drawString(mc.font, string, 2, screen.height - (10 + mc.font.lineHeight + 1), -1);

        if (BreakoutCheck.displaysMessage()) {
            var msg = BreakoutCheck.getError();
            // Copies drawn at the four one-pixel neighbours of (2,2) go down first, so the main
            // text at (2,2) sits on top of them as a border.
            var col = 0x00000000;
            guiGraphics.drawString(mc.font, msg, 3, 2, col, false);
            guiGraphics.drawString(mc.font, msg, 1, 2, col, false);
            guiGraphics.drawString(mc.font, msg, 2, 3, col, false);
            guiGraphics.drawString(mc.font, msg, 2, 1, col, false);
            var red = error422$calculateRedness();
            // Alpha and red stay at 0xFF while the redness value fills both green and blue. For
            // example, 0 gives pure red 0xFFFF0000 and 0xFF gives white.
            col = 0xFFFF0000 | red | (red << 8);
            guiGraphics.drawString(mc.font, msg, 2, 2, col, false);
        }
    }

    /**
     * Returns 0 to 255 on a two-second cycle: it falls from 255 during the first second and rises
     * from 0 during the second. For millis 250, to0xFF is 63 and the result is 192. For millis
     * 1500, strippedTime 500 gives 127.
     */
    @Unique
    private static int error422$calculateRedness() {
        long millis = System.currentTimeMillis() % 2000;
        boolean decrease = millis < 1000;
        int strippedTime = (int) millis % 1000;
        int to0xFF = ((int)((strippedTime / 1000f) * 0xFF)) & 0xFF;
        return decrease ? 0xFF - to0xFF : to0xFF;
    }

    /**
     * This runs before the normal render so positions apply to the current frame. Setting Y from
     * the stored origin rather than adding to the current Y keeps the 100-pixel shift from
     * building up across frames.
     */
    @Inject(method = "render", at = @At("HEAD"))
    public void renderFirst(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        TitleScreen screen = (TitleScreen) (Object) this;
        for (Renderable renderable : screen.renderables) {
            if (renderable instanceof Button button && !(renderable instanceof PlainTextButton)) {
                button.setY(this.original_button_positions.get(button) + (Err422Client.moveTitleButtonsDownFrames > 0 ? 100 : 0));
            }
        }
    }

    /**
     * Filled in init and read in renderFirst; entries are never removed.
     */
    @Unique private final Map<Button, Integer> original_button_positions = new HashMap<>();
}
