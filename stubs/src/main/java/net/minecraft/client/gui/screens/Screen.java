// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class Screen {
    protected static final ResourceLocation PANORAMA = ResourceLocation.withDefaultNamespace("textures/gui/title/background/panorama_0.png");
    protected final Component title;
    public final List<Renderable> renderables = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return this.title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        this.renderables.clear();
        this.init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        this.renderables.add(widget);
        return widget;
    }

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        for (Renderable renderable : this.renderables) renderable.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (this.minecraft.level == null) this.renderPanorama(guiGraphics, partialTick);
        this.renderBlurredBackground(partialTick);
    }

    protected void renderPanorama(GuiGraphics guiGraphics, float partialTick) {
        // A single flat image is drawn here; the real screen renders the rotating panorama.
        guiGraphics.blit(PANORAMA, 0, 0, 0F, 0F, this.width, this.height, this.width, this.height);
    }

    protected void renderBlurredBackground(float partialTick) {
        this.minecraft.gameRenderer.processBlurEffect(partialTick);
    }

    public boolean isPauseScreen() {
        return true;
    }

    public void tick() {
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; the real screen first checks shouldCloseOnEsc and also
        // handles focus keys.
        if (keyCode != 256) return false;
        this.onClose();
        return true;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Renderable renderable : this.renderables) {
            if (renderable instanceof AbstractWidget widget && widget.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    public void onClose() {
        this.minecraft.setScreen(null);
    }
}
