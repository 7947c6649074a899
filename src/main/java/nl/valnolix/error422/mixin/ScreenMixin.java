/*
 * Replaces how Screen draws its background: the panorama is drawn by Error422.renderDefaultBG, and
 * the blurred background pass is skipped.
 */
package nl.valnolix.error422.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

import nl.valnolix.error422.Error422;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Screen.class)
public class ScreenMixin {
    @Overwrite
    protected void renderPanorama(GuiGraphics guiGraphics, float partialTicks) {
        Error422.renderDefaultBG(guiGraphics, (Screen)(Object)this);
    }
    /**
     * Cancelling at HEAD means the original method body never runs, so no blur is applied behind
     * the screen's contents.
     */
    @Inject(
            method = "renderBlurredBackground",
            at = @At("HEAD"),
            cancellable = true
    )
    protected void renderBlurredBackground(float partialTick, CallbackInfo ci) {
        ci.cancel();
    }
}
