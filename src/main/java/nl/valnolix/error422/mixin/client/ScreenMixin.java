/*
 * Changes every screen's backdrop and pause behaviour. The panorama is replaced by
 * Error422.renderDefaultBG and the blurred background is skipped entirely. While the boss fight
 * flag is set, isPauseScreen reports false.
 */
package nl.valnolix.error422.mixin.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

import nl.valnolix.error422.Err422PhaseManager;
import nl.valnolix.error422.Error422;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Screen.class)
public class ScreenMixin {
    @Overwrite
    protected void renderPanorama(GuiGraphics guiGraphics, float partialTicks) {
        Error422.renderDefaultBG(guiGraphics, (Screen)(Object)this);
    }

    @Inject(method = "renderBlurredBackground", at = @At("HEAD"), cancellable = true)
    protected void renderBlurredBackground(float partialTick, CallbackInfo ci) {
        // Cancelled unconditionally, so no screen draws the blur.
        ci.cancel();
    }

    @Inject(method = "isPauseScreen", at = @At("HEAD"), cancellable = true)
    public void isPauseScreen(CallbackInfoReturnable<Boolean> cir) {
        if (Err422PhaseManager.bossFightInEffect) {
            // Reporting false means an open screen does not pause a singleplayer game during the
            // fight.
            cir.cancel();
            cir.setReturnValue(false);
        }
    }
}
