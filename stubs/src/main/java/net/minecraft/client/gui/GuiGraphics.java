// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final MultiBufferSource.BufferSource bufferSource;

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    public void setColor(float red, float green, float blue, float alpha) {
        RenderSystem.setShaderColor(red, green, blue, alpha);
    }

    /**
     * Draw calls are only recorded as Drawn entries in the buffer source's pending list, and
     * nothing is rendered, unlike the real GuiGraphics.
     */
    private void add(String kind, String what, int x, int y, int color) {
        this.bufferSource.pending.add(new Drawn(kind, what, x, y, color));
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        this.add("blit", atlasLocation.toString(), x, y, -1);
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        this.add("sprite", sprite.toString(), x, y, -1);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        this.add("fill", (maxX - minX) + "x" + (maxY - minY), minX, minY, color);
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        return this.drawString(font, text, x, y, color, true);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // dropShadow is ignored here; the real method draws a shadow when it is true.
        this.add("text", text, x, y, color);
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return this.drawString(font, text.getString(), x, y, color);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        this.drawString(font, text, x - font.width(text.getString()) / 2, y, color);
    }

    public void flush() {
        this.bufferSource.endBatch();
    }

    public record Drawn(String kind, String what, int x, int y, int color) {
    }
}
