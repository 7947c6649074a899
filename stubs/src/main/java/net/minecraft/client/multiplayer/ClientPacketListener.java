// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundBossEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ClientPacketListener {
    private final Minecraft minecraft;
    private boolean closed;

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void handle(Object packet) {
        this.minecraft.execute(() -> {
            if (this.closed) return;
            if (packet instanceof CustomPacketPayload payload) NetworkRegistry.handle(payload, this.minecraft.player);
            if (packet instanceof ClientboundBossEventPacket boss) this.minecraft.gui.getBossOverlay().update(boss);
            if (packet instanceof ClientboundSystemChatPacket chat) this.minecraft.gui.getChat().addMessage(chat.content());
            // Any kill packet opens a non-hardcore death screen here, while the game checks that
            // the killed entity is the local player and uses the level's hardcore flag.
            if (packet instanceof ClientboundPlayerCombatKillPacket kill) this.minecraft.setScreen(new DeathScreen(kill.message(), false));
            if (packet instanceof ClientboundSoundPacket sound) this.minecraft.level.playLocalSound(sound.x(), sound.y(), sound.z(), sound.sound(), sound.source(), sound.volume(), sound.pitch());
        });
    }

    public void onDisconnect(Component reason) {
        this.minecraft.execute(() -> {
            if (!this.closed) this.minecraft.disconnect(new DisconnectedScreen(new TitleScreen(), Component.translatable("disconnect.lost"), reason));
        });
    }

    public void close() {
        this.closed = true;
    }
}
