/*
 * Restyles the title screen. After init it records each button's Y, disables or hides several
 * buttons, relabels some with exception class names, and clears the splash and Realms notification
 * fields. Rendering is split around the original render: renderFirst, at its head, places each
 * non-text button at its recorded Y, plus 100 while Err422Client.moveTitleButtonsDownFrames is
 * positive. render, at its return, draws a struck-through version line tagged ERR422. The position
 * map is filled by init and read by renderFirst, so init must run before render.
 */
package nl.valnolix.error422.mixin;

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

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin {
    @Inject(
            method = "init",
            at = @At("RETURN")
    )
    public void init(CallbackInfo ci) {
        // Clears the shadowed Realms notification screen reference that init sets up.
        realmsNotificationsScreen = null;
        TitleScreen screen = (TitleScreen)(Object)this;
        for (Renderable renderable : screen.renderables) {
            if (renderable instanceof Button button) {
                // Storing the Y that init set lets renderFirst offset from a fixed base each frame
                // instead of adding 100 again on every frame.
                original_button_positions.put(button, button.getY());
                // Buttons are matched by their displayed text against the translation in the
                // current language, so a button whose label has been changed no longer matches.
                if (button.getMessage().getString().equals(Component.translatable("menu.quit").getString())) {
                    button.active = false;
                }
                // Multiplayer is only disabled when Config.enableMultiplayer is false; its label
                // then becomes java.net.SocketException.
                if (button.getMessage().getString().equals(Component.translatable("menu.multiplayer").getString())) {
                    if (!Config.enableMultiplayer) {
                        button.active = false;
                        button.setMessage(Component.literal(SocketException.class.getCanonicalName()));
                    }
                }
                if (button.getMessage().getString().equals(Component.translatable("menu.online").getString())) {
                    button.active = false;
                    button.setMessage(Component.literal(NullPointerException.class.getCanonicalName()));
                }
                // The accessibility and language buttons are both deactivated and hidden.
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
        // Clearing the shadowed splash field leaves this screen instance without a splash
        // renderer.
        this.splash =  null;
    }
    /**
     * Overwritten separately from ScreenMixin because TitleScreen declares its own renderPanorama,
     * which the Screen overwrite does not reach.
     */
    @Overwrite
    protected void renderPanorama(GuiGraphics guiGraphics, float partialTick) {
        Error422.renderDefaultBG(guiGraphics, (Screen)(Object)this);
    }
    @Inject(
            method = "render",
            at = @At("RETURN")
    )
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        TitleScreen screen = (TitleScreen)(Object)this;
        // Builds the version text: a release adds nothing, another version type such as snapshot
        // gives "Minecraft <name>/snapshot", demo mode adds " Demo", and a modded status appends
        // the menu.modded translation.
        String s = "Minecraft " + SharedConstants.getCurrentVersion().getName();
        if (mc.isDemo()) {
            s = s + " Demo";
        } else {
            s = s + ("release".equalsIgnoreCase(mc.getVersionType()) ? "" : "/" + mc.getVersionType());
        }

        if (Minecraft.checkModStatus().shouldReportAsModified()) {
            s = s + I18n.get("menu.modded");
        }
        // §m strikes through the version text and §r resets the formatting before " §4ERR422" is
        // drawn in dark red. The y position is the screen height minus 20, and the colour is
        // opaque white.
        guiGraphics.drawString(mc.font, "§m" + s + "§r §4ERR422", 2, screen.height - (10 + 9 + 1), 0xffffffff);
    }
    @Inject(
            method = "render",
            at = @At("HEAD")
    )
    public void renderFirst(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        TitleScreen screen = (TitleScreen)(Object)this;
        for (Renderable renderable : screen.renderables) {
            if (renderable instanceof Button button) {
                if (!(renderable instanceof PlainTextButton)) {
                    // The Y is reset from the stored base each frame, so buttons sit 100 lower
                    // only while moveTitleButtonsDownFrames is positive and return once it reaches
                    // zero. PlainTextButton instances are left where they are.
                    button.setY(original_button_positions.get(button) + (Err422Client.moveTitleButtonsDownFrames > 0 ? 100 : 0));
                }
            }
        }
    }
    /**
     * Keyed by button instance; it is filled by init and never cleared here, so entries from an
     * earlier init stay in the map.
     */
    @Unique private final Map<Button, Integer> original_button_positions = new HashMap<>();
    @Shadow private boolean fading;
    @Shadow @Nullable private SplashRenderer splash;
    @Shadow private RealmsNotificationsScreen realmsNotificationsScreen;
}
