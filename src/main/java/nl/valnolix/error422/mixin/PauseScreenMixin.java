/*
 * When Config.enableMultiplayer is off, disables the pause menu's open-to-LAN button and relabels
 * it with the canonical name of SocketException. Because it runs after createPauseMenu returns,
 * the button already exists among the screen's renderables when it is searched.
 */
package nl.valnolix.error422.mixin;

import java.net.SocketException;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import nl.valnolix.error422.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PauseScreen.class)
public class PauseScreenMixin {
    @Inject(method = "createPauseMenu", at = @At("RETURN"))
    private void createPauseMenu(CallbackInfo ci) {
        if (!Config.enableMultiplayer) {
            Screen screen = (Screen)(Object)this;
            // Every Button among the renderables is checked, so any button whose label matches is
            // changed, not just the first.
            for (Renderable renderable : screen.renderables) {
                if (renderable instanceof Button button) {
                    // The button is found by its localized text, so it is only caught when its
                    // label equals the current translation of menu.shareToLan.
                    if (button.getMessage().getString().equals(Component.translatable("menu.shareToLan").getString())) {
                        button.active = false;
                        button.setMessage(Component.literal(SocketException.class.getCanonicalName()));
                    }
                }
            }
        }
    }
}
