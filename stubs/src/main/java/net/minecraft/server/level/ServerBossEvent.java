// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBossEventPacket;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final UUID id = UUID.randomUUID();
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    public void addPlayer(ServerPlayer player) {
        // This stub has no visibility flag, while the game also holds back the packet while the
        // bar is hidden.
        if (this.players.add(player)) player.connection.send(new ClientboundBossEventPacket(this.id, this.name, true));
    }

    public void removeAllPlayers() {
        this.players.forEach(player -> player.connection.send(new ClientboundBossEventPacket(this.id, this.name, false)));
        this.players.clear();
    }

    public Set<ServerPlayer> getPlayers() {
        return Set.copyOf(this.players);
    }
}
