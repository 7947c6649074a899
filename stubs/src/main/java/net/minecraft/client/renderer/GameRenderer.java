// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.renderer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

import org.joml.Matrix4f;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX_COLOR_SHADER = new ShaderInstance("position_tex_color");
    final Minecraft minecraft;
    private final RenderBuffers renderBuffers;
    public int blurEffects;

    public GameRenderer(Minecraft minecraft, RenderBuffers renderBuffers) {
        this.minecraft = minecraft;
        this.renderBuffers = renderBuffers;
    }

    public static ShaderInstance getPositionTexColorShader() {
        return POSITION_TEX_COLOR_SHADER;
    }

    /**
     * Only counts calls, while the game runs its blur post-processing pass here.
     */
    public void processBlurEffect(float partialTick) {
        this.blurEffects++;
    }

    public void render(DeltaTracker deltaTracker, boolean renderLevel) {
        MultiBufferSource.BufferSource bufferSource = this.renderBuffers.bufferSource();
        bufferSource.drawn.clear();
        if (renderLevel && this.minecraft.level != null && this.minecraft.player != null) {
            this.minecraft.levelRenderer.renderLevel(this.minecraft.player.getEyePosition(), new Matrix4f(), new Matrix4f());
        }
        GuiGraphics guiGraphics = new GuiGraphics(this.minecraft, bufferSource);
        double scale = this.minecraft.getWindow().getGuiScale();
        int mouseX = (int) (this.minecraft.mouseHandler.xpos() / scale);
        int mouseY = (int) (this.minecraft.mouseHandler.ypos() / scale);
        float partialTick = deltaTracker.getGameTimeDeltaPartialTick(false);
        // No HUD is drawn: only the screen and the overlay render, where the game also draws the
        // in-game GUI.
        if (this.minecraft.screen != null) this.minecraft.screen.render(guiGraphics, mouseX, mouseY, partialTick);
        if (this.minecraft.getOverlay() != null) this.minecraft.getOverlay().render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.flush();
    }
}
