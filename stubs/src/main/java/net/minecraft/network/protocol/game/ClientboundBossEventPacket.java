// Host stand-in (Minecraft 1.21.1).
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public record ClientboundBossEventPacket(UUID id, Component name, boolean add) {
}
