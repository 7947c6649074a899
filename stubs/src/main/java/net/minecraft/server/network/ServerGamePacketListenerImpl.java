// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    public final ServerPlayer player;
    public final List<Object> sent = new ArrayList<>();
    @Nullable
    public ClientPacketListener client;
    @Nullable
    public Component disconnectReason;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player, @Nullable ClientPacketListener client) {
        this.server = server;
        this.player = player;
        this.client = client;
        player.connection = this;
    }

    /**
     * Packets go into a list and straight to any attached client listener, not over a network
     * connection as in the game.
     */
    public void send(Object packet) {
        this.sent.add(packet);
        if (this.client != null) this.client.handle(packet);
    }

    public void disconnect(Component reason) {
        this.disconnectReason = reason;
        this.server.getPlayerList().remove(this.player);
        if (this.client != null) this.client.onDisconnect(reason);
    }
}
