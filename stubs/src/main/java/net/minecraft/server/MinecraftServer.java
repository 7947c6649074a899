// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final String worldFolder;
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {};
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private boolean running;

    public MinecraftServer(String worldFolder) {
        this.worldFolder = worldFolder;
        for (ResourceKey<Level> key : new ResourceKey[]{Level.OVERWORLD, Level.NETHER, Level.END}) this.levels.put(key, new ServerLevel(this, key));
    }

    public void startServer() {
        this.running = true;
        ServerLifecycleHooks.setCurrentServer(this);
        // This stub posts only the starting event, while NeoForge also posts about-to-start and
        // started events around it.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(this));
    }

    public void tickServer() {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
        for (ServerLevel level : this.getAllLevels()) level.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public void stopServer() {
        if (!this.running) return;
        // This stub saves no levels and posts no stopped event; it only removes the players and
        // then unloads the entities.
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent(this));
        for (ServerPlayer player : this.playerList.getPlayers()) this.playerList.remove(player);
        for (ServerLevel level : this.getAllLevels()) level.getAllEntities().forEach(entity -> entity.remove(Entity.RemovalReason.UNLOADED_TO_CHUNK));
        this.running = false;
        ServerLifecycleHooks.setCurrentServer(null);
    }

    public boolean isRunning() {
        return this.running;
    }

    public String getWorldFolder() {
        return this.worldFolder;
    }

    public HolderLookup.Provider registryAccess() {
        return this.registries;
    }

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    public Commands getCommands() {
        return this.commands;
    }

    public ServerLevel overworld() {
        return this.levels.get(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return this.levels.get(key);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return this.levels.values();
    }
}
