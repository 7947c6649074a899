/*
 * Keeps one BuildTrackerSavedData per server level in a static map while a server runs.
 * onServerStarting loads or creates the data for each level, and onServerStopping hands each
 * level's instance back to its storage and empties the map. For this reason, onServerStopping must
 * follow onServerStarting.
 */
package nl.valnolix.error422.newsys.tracker;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

import nl.valnolix.error422.newsys.data.BuildTrackerSavedData;

public class BuildTrackerManager {
    public static final Map<ServerLevel, BuildTrackerSavedData> TRACKERS = new HashMap<>();
    public static void onServerStarting(MinecraftServer server) {
        for (ServerLevel level : server.getAllLevels()) {
            // computeIfAbsent returns the already loaded instance, or a new empty one from the
            // factory when nothing is stored under this id.
            BuildTrackerSavedData data = level.getDataStorage().computeIfAbsent(BuildTrackerSavedData.factory(), BuildTrackerSavedData.FILE_ID);
            TRACKERS.put(level, data);
        }
    }
    public static void onServerStopping(MinecraftServer server) {
        for (ServerLevel level : server.getAllLevels()) {
            level.getDataStorage().set(BuildTrackerSavedData.FILE_ID, TRACKERS.get(level));
        }
        // Clearing the map drops the ServerLevel keys, so the next server start begins with an
        // empty map.
        TRACKERS.clear();
    }
}
