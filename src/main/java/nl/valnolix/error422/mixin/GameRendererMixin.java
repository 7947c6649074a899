/*
 * After each frame is rendered, draws overlays on top of everything else using a fresh GUI
 * orthographic projection. While Err422Client.errScreenDuration is positive, 20 to 39 error
 * strings are scattered at random positions every frame, so they flicker. When
 * Config.enableVHSOverlay is on, horizontal lines are drawn on every second GUI row. The
 * model-view matrix pushed at the start is popped at the end, and the buffer is flushed before
 * that pop so the queued draws still use this transform.
 */
package nl.valnolix.error422.mixin;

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
    @Shadow @Final Minecraft minecraft;
    @Shadow @Final private RenderBuffers renderBuffers;

    @Inject(method = "render", at = @At("RETURN"))
    public void render(DeltaTracker deltaTracker, boolean renderLevel, CallbackInfo ci) {
        // The viewport covers the whole window in raw pixels, no matter what the vanilla render
        // left set.
        RenderSystem.viewport(0, 0, this.minecraft.getWindow().getWidth(), this.minecraft.getWindow().getHeight());
        Window window = this.minecraft.getWindow();
        RenderSystem.clear(256, Minecraft.ON_OSX);
        // The projection spans the window size divided by the GUI scale, so overlay coordinates
        // are in GUI units; for example a 1920-pixel-wide window at scale 2 gives 960 units.
        Matrix4f matrix4f = new Matrix4f().setOrtho(0.0f, (float)((double)window.getWidth() / window.getGuiScale()), (float)((double)window.getHeight() / window.getGuiScale()), 0.0f, 1000.0f, ClientHooks.getGuiFarPlane());
        RenderSystem.setProjectionMatrix(matrix4f, VertexSorting.ORTHOGRAPHIC_Z);
        Matrix4fStack matrix4fStack = RenderSystem.getModelViewStack();
        matrix4fStack.pushMatrix();
        // translation() replaces the pushed matrix instead of multiplying onto it, so whatever
        // model-view transform was active is ignored until popMatrix.
        matrix4fStack.translation(0.0f, 0.0f, 10000f - ClientHooks.getGuiFarPlane());
        RenderSystem.applyModelViewMatrix();
        GuiGraphics graphics = new GuiGraphics(this.minecraft, this.renderBuffers.bufferSource());

        if (Err422Client.errScreenDuration > 0) {
            Font font = this.minecraft.font;
            Random rnd = new Random();
            // The upper bound is exclusive, so between 20 and 39 strings are drawn.
            int count = rnd.nextInt(20, 40);

            int ww = (int)(window.getWidth() / window.getGuiScale());
            int wh = (int)(window.getHeight() / window.getGuiScale());
            for (int i = 0; i < count; i++) {
                String txt = error422$errors[rnd.nextInt(error422$errors.length)];
                // Half the width and height are subtracted below, so each random point becomes the
                // center of its string rather than its top-left corner.
                int w = font.width(txt) / 2;
                int h = font.lineHeight / 2;
                // ww and wh must be above zero, because nextInt rejects a bound of zero.
                int x = rnd.nextInt(ww) - w;
                int y = rnd.nextInt(wh) - h;

                graphics.drawString(font, txt, x, y, 0xFF880000, false);
            }
        }
        if (Config.enableVHSOverlay) {
            int ww = (int)(window.getWidth() / window.getGuiScale());
            int wh = (int)(window.getHeight() / window.getGuiScale());

            // Lines are one unit tall and two units apart starting at row 0; a height of 480 units
            // gives 240 lines.
            for (int y = 0; y < wh; y += 2) {
                graphics.fill(0, y, ww, y + 1, 0x44FFFFFF);
            }
        }

        graphics.flush();
        matrix4fStack.popMatrix();
        RenderSystem.applyModelViewMatrix();
    }

    /**
     * Filled in when the renderer is constructed; the first and third entries are the toString
     * text of this renderer and of the Minecraft instance at that moment.
     */
    @SuppressWarnings("MissingUnique")
    @Unique
    private final String[] error422$errors = {
            this.toString(),
            NullPointerException.class.getCanonicalName(),
            Minecraft.getInstance().toString(),
            "null",
            "\u00A7kErrScreenEvent"
    };
}
