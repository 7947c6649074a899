/*
 * Draws the title logo with random glitches, driven by the shared counter
 * Err422Client.moveTitleButtonsDownFrames. A rare roll drops the logo 100 pixels and sets the
 * counter to 3. While the counter is positive, the logo stays down and the counter falls by one
 * per call.
 */
package nl.valnolix.error422.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.resources.ResourceLocation;

import nl.valnolix.error422.Err422Client;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LogoRenderer.class)
public class LogoRendererMixin {
    @Unique
    private static final Random error422$random = new Random();

    @Shadow @Final public static ResourceLocation MINECRAFT_LOGO;

    @Overwrite
    public void renderLogo(GuiGraphics guiGraphics, int width, float transparency, int yOffset) {
        boolean down = Err422Client.moveTitleButtonsDownFrames > 0;
        guiGraphics.setColor(1f, 1f, 1f, 1f);
        RenderSystem.enableBlend();
        // About 1 call in 100 nudges the logo 5 pixels right.
        int x = error422$random.nextFloat() < 0.01f ? 5 : 0;
        // About 1 call in 200 drops it 100 pixels when it is not already held down.
        int y = down || error422$random.nextFloat() < 0.005f ? 100 : 0;
        int left = width / 2 - 160;
        guiGraphics.blit(MINECRAFT_LOGO, left + x, yOffset + y - 10, 0.0F, 0.0F, 320, 80, 320, 80);
        guiGraphics.setColor(1, 1, 1, 1);
        RenderSystem.disableBlend();
        if (down) {
            Err422Client.moveTitleButtonsDownFrames--;
        } else if (y != 0) {
            Err422Client.moveTitleButtonsDownFrames = 3;
        }
    }
}
