// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
        super(level, level.getSharedSpawnPos(), 0F, gameProfile);
        this.server = server;
    }

    public boolean setGameMode(GameType gameMode) {
        if (this.gameType == gameMode) return false;
        this.gameType = gameMode;
        return true;
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        // The kill packet carries only a translation key built from the source id here, while the
        // game builds the full death message through its combat tracker.
        this.connection.send(new ClientboundPlayerCombatKillPacket(Component.translatable("death.attack." + source.msgId())));
    }

    @Override
    public void sendSystemMessage(Component component) {
        this.connection.send(new ClientboundSystemChatPacket(component));
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, (ServerLevel) this.level(), this.server);
    }
}
