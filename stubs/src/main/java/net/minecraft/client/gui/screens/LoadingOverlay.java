// Host stand-in (Minecraft 1.21.1): the boot's loading overlay; it draws the studio logo and, the resources being
// loaded already, removes itself after that frame.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class LoadingOverlay {
    static final ResourceLocation MOJANG_STUDIOS_LOGO_LOCATION = ResourceLocation.withDefaultNamespace("textures/gui/title/mojangstudios.png");
    private final Minecraft minecraft;

    public LoadingOverlay(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int width = this.minecraft.getWindow().getGuiScaledWidth();
        int height = this.minecraft.getWindow().getGuiScaledHeight();
        guiGraphics.blit(MOJANG_STUDIOS_LOGO_LOCATION, width / 4, height / 4, 0F, 0F, width / 2, height / 4, 256, 256);
        this.minecraft.setOverlay(null);
    }
}
