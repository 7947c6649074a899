/*
 * Adjusts the pause menu's buttons after vanilla builds them, matching each button by its
 * translated label. With multiplayer disabled in the config, the LAN button is disabled and
 * relabelled with the SocketException class name. During an undefeated boss fight, the disconnect
 * and return-to-menu buttons are disabled.
 */
package nl.valnolix.error422.mixin.client;

import java.net.SocketException;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import nl.valnolix.error422.Config;
import nl.valnolix.error422.Err422PhaseManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PauseScreen.class)
public class PauseScreenMixin {
    @Inject(method = "createPauseMenu", at = @At("RETURN"))
    private void createPauseMenu(CallbackInfo ci) {
        if (!Config.enableMultiplayer) {
            // Matching compares rendered text in the current language, so both sides resolve the
            // same translation key and buttons with any other label are left alone.
            for (Renderable renderable : ((Screen)(Object)this).renderables) {
                if (renderable instanceof Button button) {
                    if (button.getMessage().getString().equals(Component.translatable("menu.shareToLan").getString())) {
                        button.active = false;
                        button.setMessage(Component.literal(SocketException.class.getCanonicalName()));
                    }
                }
            }
        }
        // Once error422Defeat is set, these buttons stay usable even while the fight flag is still
        // on.
        if (Err422PhaseManager.bossFightInEffect && !Err422PhaseManager.error422Defeat) {
            for (Renderable renderable : ((Screen)(Object)this).renderables) {
                if (renderable instanceof Button button) {
                    if (button.getMessage().getString().equals(Component.translatable("menu.disconnect").getString())) {
                        button.active = false;
                    }
                    if (button.getMessage().getString().equals(Component.translatable("menu.returnToMenu").getString())) {
                        button.active = false;
                    }
                }
            }
        }
    }
}
