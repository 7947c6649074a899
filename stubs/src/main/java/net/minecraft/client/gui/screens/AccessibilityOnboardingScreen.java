// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class AccessibilityOnboardingScreen extends Screen {
    public AccessibilityOnboardingScreen() {
        super(Component.translatable("accessibility.onboarding.screen.title"));
    }

    @Override
    protected void renderPanorama(GuiGraphics guiGraphics, float partialTick) {
        // Stretches a single image over the screen, where the game draws its rotating cubemap
        // panorama.
        guiGraphics.blit(PANORAMA, 0, 0, 0F, 0F, this.width, this.height, this.width, this.height);
    }
}
