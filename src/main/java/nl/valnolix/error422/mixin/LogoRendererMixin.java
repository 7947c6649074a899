/*
 * Replaces the title-screen logo drawing with a glitching version. Each frame the logo may shift 5
 * pixels right (1% chance) or 100 pixels down (0.5% chance). A downward jump is then held for
 * three more frames through the shared counter Err422Client.moveTitleButtonsDownFrames, which
 * other code can also read.
 */
package nl.valnolix.error422.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

import nl.valnolix.error422.Err422Client;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(LogoRenderer.class)
public class LogoRendererMixin {
    @Shadow @Final public static ResourceLocation EASTER_EGG_LOGO;
    @Shadow @Final public static ResourceLocation MINECRAFT_LOGO;
    @Shadow @Final public static ResourceLocation MINECRAFT_EDITION;
    @Shadow @Final private boolean showEasterEgg;
    @Shadow @Final private boolean keepLogoThroughFade;

    /**
     * Static, so every LogoRenderer shares one random sequence.
     */
    @Unique private static final RandomSource error422$random = RandomSource.create();

    @Overwrite
    public void renderLogo(GuiGraphics guiGraphics, int screenWidth, float transparency, int height) {
        boolean down = Err422Client.moveTitleButtonsDownFrames > 0;

        guiGraphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.enableBlend();
        // Roughly one frame in a hundred draws the logo shifted 5 pixels right.
        int x = error422$random.nextFloat() < 0.01f ? 5 : 0;
        // While the counter is positive, the downward shift is forced; otherwise it happens about
        // one frame in two hundred.
        int y = down || error422$random.nextFloat() < 0.005f ? 100 : 0;
        // 160 is half of the 320-pixel logo width, which centers the logo horizontally.
        int i = screenWidth / 2 - 160;

        guiGraphics.blit(MINECRAFT_LOGO, i + x, height + y - 10, 0.0F, 0.0F, 320, 80, 320, 80);

        guiGraphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();

        // Trace: a random drop sets the counter to 3, the next three frames draw low while it
        // counts 3 to 2 to 1 to 0, and the logo is low for four frames in total.
        if (down) Err422Client.moveTitleButtonsDownFrames --;
        else if (y != 0) Err422Client.moveTitleButtonsDownFrames = 3;
    }
}
