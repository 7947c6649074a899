package nl.valnolix.error422.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import nl.valnolix.error422.Error422;

/**
 * Shown in place of the world after the endgame crash: the shared background and its title.
 */
public class EndgameCrashScreen extends Screen {
    public EndgameCrashScreen() {
        super(Component.literal("ERROR422"));
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Error422.renderDefaultBG(guiGraphics, this);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, this.height / 2, 0xFF880000);
    }
}
