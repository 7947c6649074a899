// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class SplashRenderer {
    private final String splash;

    public SplashRenderer(String splash) {
        this.splash = splash;
    }

    public void render(GuiGraphics guiGraphics, int screenWidth, Font font, int color) {
        // Drawn flat here; the real splash tilts and pulses.
        guiGraphics.drawCenteredString(font, Component.literal(this.splash), screenWidth / 2 + 90, 70, 0xFFFF00 | color);
    }
}
