// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class LoadingOverlay {
    static final ResourceLocation MOJANG_STUDIOS_LOGO_LOCATION = ResourceLocation.withDefaultNamespace("textures/gui/title/mojangstudios.png");

    public void render(GuiGraphics guiGraphics, int width, int height) {
        guiGraphics.blit(MOJANG_STUDIOS_LOGO_LOCATION, width / 2 - 120, height / 2 - 30, -0.0625F, 0F, 120, 60, 120, 120);
    }
}
