/*
 * Draws a GUI-space overlay after each frame the game renderer finishes. While
 * Err422Client.errScreenDuration is positive it scatters 20 to 39 error strings at random
 * positions. When Config.enableVHSOverlay is set it lays translucent white lines over every other
 * row. It sets its own orthographic projection and pushes the model-view stack, then flushes and
 * pops, so the push and pop must stay paired.
 */
package nl.valnolix.error422.mixin.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexSorting;

import java.util.Random;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.neoforged.neoforge.client.ClientHooks;

import nl.valnolix.error422.Config;
import nl.valnolix.error422.Err422Client;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public class GameRendererMixin {
    @Shadow @Final private RenderBuffers renderBuffers;
    @Shadow @Final Minecraft minecraft;

    @Inject(method = "render", at = @At("RETURN"))
    public void render(DeltaTracker deltaTracker, boolean renderLevel, CallbackInfo ci) {
        // The viewport is reset to the full window so the overlay covers the whole framebuffer.
        RenderSystem.viewport(0, 0, this.minecraft.getWindow().getWidth(), this.minecraft.getWindow().getHeight());
        Window window = this.minecraft.getWindow();

        // 256 is the OpenGL depth-buffer bit, so clearing it keeps the overlay in front of
        // everything already drawn.
        RenderSystem.clear(256, Minecraft.ON_OSX);
        // Coordinates are in GUI units: window size divided by the GUI scale, with y running
        // downward from 0 at the top.
        Matrix4f matrix4f = new Matrix4f().setOrtho(0.0F, (float)(window.getWidth() / window.getGuiScale()), (float)(window.getHeight() / window.getGuiScale()), 0.0F, 1000.0F, ClientHooks.getGuiFarPlane());
        RenderSystem.setProjectionMatrix(matrix4f, VertexSorting.ORTHOGRAPHIC_Z);
        Matrix4fStack modelViewStack = RenderSystem.getModelViewStack();
        modelViewStack.pushMatrix();
        modelViewStack.translation(0.0F, 0.0F, 10000.0F - ClientHooks.getGuiFarPlane());
        RenderSystem.applyModelViewMatrix();
        GuiGraphics guiGraphics = new GuiGraphics(this.minecraft, renderBuffers.bufferSource());

        if (Err422Client.errScreenDuration > 0) {
            Font font = this.minecraft.font;
            Random rnd = new Random();
            // The upper bound 40 is excluded, so 20 to 39 strings are drawn, with a new count each
            // frame.
            int count = rnd.nextInt(20, 40);
            int ww = (int)(window.getWidth() / window.getGuiScale());
            int wh = (int)(window.getHeight() / window.getGuiScale());
            for (int i = 0; i < count; i++) {
                String text = error422$errors[rnd.nextInt(error422$errors.length)];
                int w = font.width(text) / 2;
                int h = font.lineHeight / 2;
                // Subtracting half the text size centres each string on a random point, so strings
                // can spill past the edges.
                int x = rnd.nextInt(ww) - w;
                int y = rnd.nextInt(wh) - h;
                guiGraphics.drawString(font, text, x, y, 0xff880000, false);
            }
        }

        // Scanline overlay on every other row
        if (Config.enableVHSOverlay) {
            int ww = (int)(window.getWidth() / window.getGuiScale());
            int wh = (int)(window.getHeight() / window.getGuiScale());
            // Fills one-pixel lines at even rows, so a GUI height of 240 gives 120 lines.
            for (int y = 0; y < wh; y += 2) {
                guiGraphics.fill(0, y, ww, y + 1, 0x44ffffff);
            }
        }

        // Flush before popping so the batched draws still use the pushed matrix.
        guiGraphics.flush();

        modelViewStack.popMatrix();
        RenderSystem.applyModelViewMatrix();
    }

    /**
     * Candidate strings, built once per renderer instance; the §k code makes the last entry render
     * as scrambled characters.
     */
    @Unique
    private final String[] error422$errors = {
            this.toString(),
            NullPointerException.class.getCanonicalName(),
            Minecraft.getInstance().toString(),
            "null",
            "§kErrScreenEvent"
    };
}
