// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ChatComponent {
    public final List<Component> allMessages = new ArrayList<>();

    public void addMessage(Component message) {
        // Kept without limit here; the real chat caps its history.
        this.allMessages.add(message);
    }
}
