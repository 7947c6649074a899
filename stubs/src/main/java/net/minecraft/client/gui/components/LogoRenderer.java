// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class LogoRenderer {
    public static final ResourceLocation MINECRAFT_LOGO = ResourceLocation.withDefaultNamespace("textures/gui/title/minecraft.png");

    public void renderLogo(GuiGraphics guiGraphics, int width, float transparency) {
        this.renderLogo(guiGraphics, width, transparency, 30);
    }

    public void renderLogo(GuiGraphics guiGraphics, int width, float transparency, int yOffset) {
        guiGraphics.setColor(1F, 1F, 1F, transparency);
        // Only the logo is drawn here; the real renderer also draws the edition banner.
        guiGraphics.blit(MINECRAFT_LOGO, width / 2 - 128, yOffset, 0F, 0F, 256, 44, 256, 64);
        guiGraphics.setColor(1F, 1F, 1F, 1F);
    }
}
