// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    public void addPlayer(ServerPlayer player) {
        this.players.add(player);
    }

    public void removeAllPlayers() {
        this.players.clear();
    }

    public Set<ServerPlayer> getPlayers() {
        return Set.copyOf(this.players);
    }
}
