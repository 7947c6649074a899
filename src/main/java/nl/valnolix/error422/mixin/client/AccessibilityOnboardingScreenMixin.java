/*
 * Swaps the panorama behind the accessibility onboarding screen for the mod's shared background by
 * handing the screen to Error422.renderDefaultBG, the same call ScreenMixin makes for other
 * screens.
 */
package nl.valnolix.error422.mixin.client;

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
