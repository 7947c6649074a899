// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.gui.components.ChatComponent;

public class Gui {
    private final ChatComponent chat = new ChatComponent();
    private final BossHealthOverlay bossOverlay = new BossHealthOverlay();

    public ChatComponent getChat() {
        return this.chat;
    }

    public BossHealthOverlay getBossOverlay() {
        return this.bossOverlay;
    }
}
