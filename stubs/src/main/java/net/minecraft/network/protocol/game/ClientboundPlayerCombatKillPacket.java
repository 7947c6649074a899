// Host stand-in (Minecraft 1.21.1).
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;

/**
 * Carries no player id, unlike the game's packet.
 */
public record ClientboundPlayerCombatKillPacket(Component message) {
}
