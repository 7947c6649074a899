// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    private final boolean showPauseMenu;

    public PauseScreen(boolean showPauseMenu) {
        super(Component.translatable(showPauseMenu ? "menu.game" : "menu.paused"));
        this.showPauseMenu = showPauseMenu;
    }

    @Override
    protected void init() {
        if (this.showPauseMenu) this.createPauseMenu();
    }

    private void createPauseMenu() {
        int y = this.height / 4 + 8;
        this.addRenderableWidget(new Button(this.width / 2 - 102, y, 204, 20, Component.translatable("menu.returnToGame"), b -> this.minecraft.setScreen(null)));
        // Does nothing here; the real button opens the options screen.
        this.addRenderableWidget(new Button(this.width / 2 - 102, y + 72, 98, 20, Component.translatable("menu.options"), b -> {}));
        if (this.minecraft.hasSingleplayerServer()) this.addRenderableWidget(new Button(this.width / 2 + 4, y + 72, 98, 20, Component.translatable("menu.shareToLan"), b -> {}));
        Component exit = Component.translatable(this.minecraft.isLocalServer() ? "menu.returnToMenu" : "menu.disconnect");
        this.addRenderableWidget(new Button(this.width / 2 - 102, y + 96, 204, 20, exit, b -> this.minecraft.disconnect(new TitleScreen())));
    }
}
