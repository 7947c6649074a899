/*
 * Makes the accessibility onboarding screen draw Error422's default background instead of the
 * vanilla panorama.
 */
package nl.valnolix.error422.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.AccessibilityOnboardingScreen;
import net.minecraft.client.gui.screens.Screen;

import nl.valnolix.error422.Error422;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(AccessibilityOnboardingScreen.class)
public class AccessibilityOnboardingScreenMixin {
    @Overwrite
    protected void renderPanorama(GuiGraphics guiGraphics, float partialTicks) {
        Error422.renderDefaultBG(guiGraphics, (Screen)(Object)this);
    }
}
