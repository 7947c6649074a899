// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.level;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(server.getWorldFolder() + "/" + dimension.location(), server.registryAccess());
    }

    public MinecraftServer getServer() {
        return this.server;
    }

    public DimensionDataStorage getDataStorage() {
        return this.dataStorage;
    }

    public BlockPos getSharedSpawnPos() {
        // This stub returns a fixed spawn at the origin, while the game returns the spawn stored
        // in the level's data.
        return new BlockPos(0, GROUND_LEVEL, 0);
    }

    /** As the host's entity tracker, level-wide: the players and the new entity start seeing each other. */
    @Override
    public boolean addFreshEntity(Entity entity) {
        this.players().forEach(entity::startSeenByPlayer);
        if (entity instanceof ServerPlayer player) this.getAllEntities().forEach(other -> other.startSeenByPlayer(player));
        return super.addFreshEntity(entity);
    }

    @Override
    public List<ServerPlayer> players() {
        return this.getAllEntities().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }

    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> predicate) {
        return this.players().stream().filter(predicate).toList();
    }

    @Nullable
    public ServerPlayer getRandomPlayer() {
        List<ServerPlayer> players = this.getPlayers(ServerPlayer::isAlive);
        return players.isEmpty() ? null : players.get(this.random.nextInt(players.size()));
    }

    @Override
    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // This stub fires no NeoForge sound event, so listeners cannot cancel or change the sound
        // as they can in the game.
        double range = volume > 1F ? 16F * volume : sound.range();
        for (ServerPlayer player : this.players()) {
            if (player != except && player.position().distanceToSqr(new Vec3(x, y, z)) < range * range) {
                player.connection.send(new ClientboundSoundPacket(sound, source, x, y, z, volume, pitch));
            }
        }
    }

    public void tick() {
        this.setDayTime(this.getDayTime() + 1);
        this.tickEntities();
    }
}
