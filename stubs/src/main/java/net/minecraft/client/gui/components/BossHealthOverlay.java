// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.components;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBossEventPacket;

public class BossHealthOverlay {
    public final Map<UUID, Component> events = new LinkedHashMap<>();

    public void update(ClientboundBossEventPacket packet) {
        // Only adding and removing bars is handled; real packets also update them.
        if (packet.add()) this.events.put(packet.id(), packet.name());
        else this.events.remove(packet.id());
    }
}
