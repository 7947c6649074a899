// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.screens;

import javax.annotation.Nullable;

import com.mojang.realmsclient.gui.screens.RealmsNotificationsScreen;

import net.minecraft.SharedConstants;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.client.gui.components.PlainTextButton;
import net.minecraft.client.gui.components.SplashRenderer;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    private static final String[] SPLASHES = {"Also try Terraria!", "Pixels!", "Sensational!"};
    private final LogoRenderer logoRenderer = new LogoRenderer();
    private boolean fading;
    @Nullable
    private SplashRenderer splash;
    private RealmsNotificationsScreen realmsNotificationsScreen;

    public TitleScreen() {
        this(false);
    }

    public TitleScreen(boolean fading) {
        super(Component.translatable("narrator.screen.title"));
        this.fading = fading;
    }

    @Override
    protected void init() {
        // Picks one of three fixed lines here; the real screen takes its splash from the splash
        // manager.
        if (this.splash == null) this.splash = new SplashRenderer(SPLASHES[(int) (Math.random() * SPLASHES.length)]);
        int y = this.height / 4 + 48;
        // Every button but quit does nothing here; the real ones open their screens.
        this.addRenderableWidget(new Button(this.width / 2 - 100, y, 200, 20, Component.translatable("menu.singleplayer"), b -> {}));
        this.addRenderableWidget(new Button(this.width / 2 - 100, y + 24, 200, 20, Component.translatable("menu.multiplayer"), b -> {}));
        this.addRenderableWidget(new Button(this.width / 2 - 100, y + 48, 200, 20, Component.translatable("menu.online"), b -> {}));
        this.addRenderableWidget(new Button(this.width / 2 - 124, y + 84, 20, 20, Component.translatable("options.language"), b -> {}));
        this.addRenderableWidget(new Button(this.width / 2 - 100, y + 84, 98, 20, Component.translatable("menu.options"), b -> {}));
        this.addRenderableWidget(new Button(this.width / 2 + 2, y + 84, 98, 20, Component.translatable("menu.quit"), b -> this.minecraft.stop()));
        this.addRenderableWidget(new Button(this.width / 2 + 104, y + 84, 20, 20, Component.translatable("options.accessibility"), b -> {}));
        Component copyright = Component.literal("Copyright Mojang AB. Do not distribute!");
        this.addRenderableWidget(new PlainTextButton(this.width - this.font.width(copyright.getString()) - 2, this.height - 10, this.font.width(copyright.getString()), 10, copyright, b -> {}, this.font));
        if (this.realmsNotificationsScreen == null) this.realmsNotificationsScreen = new RealmsNotificationsScreen();
        this.realmsNotificationsScreen.init(this.minecraft, this.width, this.height);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.logoRenderer.renderLogo(guiGraphics, this.width, 1F);
        if (this.splash != null) this.splash.render(guiGraphics, this.width, this.font, 0xFF000000);
        guiGraphics.drawString(this.font, "Minecraft " + SharedConstants.getCurrentVersion().getName(), 2, this.height - 10, 0xFFFFFF);
        if (this.realmsNotificationsScreen != null) this.realmsNotificationsScreen.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void renderPanorama(GuiGraphics guiGraphics, float partialTick) {
        if (!this.fading) super.renderPanorama(guiGraphics, partialTick);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
