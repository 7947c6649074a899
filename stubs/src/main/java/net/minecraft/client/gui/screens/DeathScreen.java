// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class DeathScreen extends Screen {
    private final List<Button> exitButtons = new ArrayList<>();
    private int delayTicker;

    public DeathScreen(Component causeOfDeath, boolean hardcore) {
        super(Component.translatable(hardcore ? "deathScreen.title.hardcore" : "deathScreen.title"));
    }

    @Override
    protected void init() {
        this.delayTicker = 0;
        this.exitButtons.clear();
        // This only closes the screen; the real button also asks the player to respawn.
        this.exitButtons.add(this.addRenderableWidget(new Button(this.width / 2 - 100, this.height / 4 + 72, 200, 20, Component.translatable("deathScreen.respawn"), b -> this.minecraft.setScreen(null))));
        this.exitButtons.add(this.addRenderableWidget(new Button(this.width / 2 - 100, this.height / 4 + 96, 200, 20, Component.translatable("deathScreen.titleScreen"), b -> this.minecraft.disconnect(new TitleScreen()))));
        this.setButtonsActive(false);
    }

    @Override
    public void tick() {
        if (++this.delayTicker == 20) this.setButtonsActive(true);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    public void setButtonsActive(boolean active) {
        for (Button button : this.exitButtons) button.active = active;
    }
}
