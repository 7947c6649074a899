/*
 * Keeps the static registries of local and global events and, per server, one countdown tracker
 * per level and per player. Startup must register events first, then call optimize() to snapshot
 * them and sort them by phase, and only then call create(server), because the trackers read the
 * snapshot in their init. tick() advances every player tracker and then every level tracker, while
 * addPlayer and removePlayer add or drop a player's tracker. The debug methods list each tracker's
 * remaining ticks.
 */
package nl.valnolix.error422.newsys.event;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import nl.valnolix.error422.Error422;

public class EventManager {
    /**
     * Checks run only when the JVM has assertions enabled; otherwise this does nothing.
     */
    private static void assertNotNull(Object... o) {
        for (Object obj : o) assert obj != null;
    }

    /**
     * Returns null until create has been called; each create replaces the instance returned here.
     */
    public static EventManager manager() {
        return instance;
    }

    private static EventManager instance = null;
    /**
     * Builds trackers for all the server's levels at once, so optimize() must already have run.
     */
    public static EventManager create(MinecraftServer server) {return instance = new EventManager(server);}

    /**
     * Keyed by parsed id and filled only through the register methods, which reject a second event
     * under the same id.
     */
    public static final HashMap<ResourceLocation, LocalEvent> LOCAL_EVENT_REGISTRY = new HashMap<>();
    public static final HashMap<ResourceLocation, GlobalEvent> GLOBAL_EVENT_REGISTRY = new HashMap<>();
    /**
     * Snapshot made by optimize(); the getters throw NullPointerException if it hasn't run yet.
     */
    private static ImmutableList<GlobalEvent> ALL_GLOBAL_EVENTS = null;
    public static ImmutableList<GlobalEvent> getAllGlobalEvents() {return Objects.requireNonNull(ALL_GLOBAL_EVENTS);}
    private static ImmutableList<LocalEvent> ALL_LOCAL_EVENTS = null;
    public static ImmutableList<LocalEvent> getAllLocalEvents() {return Objects.requireNonNull(ALL_LOCAL_EVENTS);}
    /**
     * Parses id with ResourceLocation.parse, so "foo:bar" keys as foo:bar and a bare "bar" falls
     * in the minecraft namespace. The id is stamped on the event before the duplicate check runs.
     */
    public static void registerLocalEvent(String id, LocalEvent event) {
        assertNotNull(id, event);
        ResourceLocation rsl = ResourceLocation.parse(id);
        event.setResource(rsl);
        if (LOCAL_EVENT_REGISTRY.containsKey(rsl)) throw new IllegalStateException("Duplicate local event key: " + rsl);
        LOCAL_EVENT_REGISTRY.put(rsl, event);
    }
    /**
     * Same as registerLocalEvent but for the global registry; the two maps are separate, so one id
     * may appear in both.
     */
    public static void registerGlobalEvent(String id, GlobalEvent event) {
        assertNotNull(id, event);
        ResourceLocation rsl = ResourceLocation.parse(id);
        event.setResource(rsl);
        if (GLOBAL_EVENT_REGISTRY.containsKey(rsl)) throw new IllegalStateException("Duplicate global event key: " + rsl);
        GLOBAL_EVENT_REGISTRY.put(rsl, event);
    }
    /**
     * Copies both registries into immutable lists, then sorts each event into the per-phase lists;
     * events registered after this call reach neither.
     */
    public static void optimize() {
        ALL_LOCAL_EVENTS = ImmutableList.copyOf(LOCAL_EVENT_REGISTRY.values());
        ALL_GLOBAL_EVENTS = ImmutableList.copyOf(GLOBAL_EVENT_REGISTRY.values());
        for (GlobalEvent event : ALL_GLOBAL_EVENTS) {
            // Fallthrough makes each list hold every event whose requiredPhase is at or below it:
            // requiredPhase 0 lands in lists 0, 1 and 2, requiredPhase 2 only in list 2, and any
            // value outside 0 to 2 in none.
            switch (event.requiredPhase) {
                case 0: globalEvents0.add(event); //fallthrough is intentional
                case 1: globalEvents1.add(event); //fallthrough is intentional
                case 2: globalEvents2.add(event);
                default: break;
            }
        }
        // Same phase rule as the global loop above.
        for (LocalEvent event : ALL_LOCAL_EVENTS) {
            switch (event.requiredPhase) {
                case 0: localEvents0.add(event); //fallthrough is intentional
                case 1: localEvents1.add(event); //fallthrough is intentional
                case 2: localEvents2.add(event);
                default: break;
            }
        }

    }

    private static final List<GlobalEvent> globalEvents0 = new ArrayList<>();
    private static final List<GlobalEvent> globalEvents1 = new ArrayList<>();
    private static final List<GlobalEvent> globalEvents2 = new ArrayList<>();
    /**
     * Returns the internal list itself, which is empty until optimize() runs; phases outside 0 to
     * 2 throw IllegalStateException.
     */
    @Nonnull
    public static List<GlobalEvent> getAvailableGlobalEvents(int phase) {
        return switch (phase) {
            case 0 -> globalEvents0;
            case 1 -> globalEvents1;
            case 2 -> globalEvents2;
            default -> throw new IllegalStateException("Unexpected value: " + phase);
        };
    }

    private static final List<LocalEvent> localEvents0 = new ArrayList<>();
    private static final List<LocalEvent> localEvents1 = new ArrayList<>();
    private static final List<LocalEvent> localEvents2 = new ArrayList<>();
    /**
     * Local counterpart of getAvailableGlobalEvents, with the same phase range and cutoff.
     */
    @Nonnull
    public static List<LocalEvent> getAvailableLocalEvents(int phase) {
        return switch (phase) {
            case 0 -> localEvents0;
            case 1 -> localEvents1;
            case 2 -> localEvents2;
            default -> throw new IllegalStateException("Unexpected value: " + phase);
        };
    }

    public final MinecraftServer server;

    /**
     * Gives each level the server has now its own tracker and fills its countdowns immediately;
     * levels that appear later get no tracker here.
     */
    private EventManager(MinecraftServer server) {
        this.server = server;
        for (ServerLevel level : server.getAllLevels()) {
            LevelEventTracker tracker = new LevelEventTracker(level);
            this.levelEventTrackers.put(level, tracker);
            tracker.init();
        }
    }

    /**
     * Keyed by the player object; a player with no entry is neither ticked nor usable with
     * getDebugForPlayer.
     */
    private final Map<ServerPlayer, PlayerEventTracker> playerEventTrackers = new HashMap<>();
    private final Map<ServerLevel, LevelEventTracker> levelEventTrackers = new HashMap<>();

    /**
     * Players are ticked before levels; order within each map follows HashMap iteration.
     */
    public void tick() {
        playerEventTrackers.values().forEach(PlayerEventTracker::tick);
        levelEventTrackers.values().forEach(LevelEventTracker::tick);
    }

    /**
     * Starts fresh random countdowns for every local event; adding the same player again replaces
     * the tracker and its countdowns.
     */
    public void addPlayer(ServerPlayer player) {
        PlayerEventTracker tracker = new PlayerEventTracker(player);
        this.playerEventTrackers.put(player, tracker);
        tracker.init();
    }

    /**
     * Drops the tracker, so its remaining countdowns are lost.
     */
    public void removePlayer(ServerPlayer player) {
        this.playerEventTrackers.remove(player);
    }

    /**
     * The player must have a tracker from addPlayer, or the map lookup yields null. Each line
     * shows an event id and its ticks left, e.g. "> mod:x: 40t".
     */
    public List<Component> getDebugForPlayer(ServerPlayer player) {
        List<Component> debug = new ArrayList<>();
        debug.add(Component.literal("Local event trackers for " + player.getName().getString() + ":").withColor(Error422.GREEN));
        for (Map.Entry<LocalEvent, CountDown> entry : this.playerEventTrackers.get(player).trackers.entrySet()) {
            debug.add(Component.literal("> " + entry.getKey().registeredId + ": " + entry.getValue().ticker + "t").withColor(Error422.ORANGE));
        }
        return debug;
    }

    /**
     * Same layout for a level's global countdowns; the level must be one the constructor gave a
     * tracker.
     */
    public List<Component> getDebugForLevel(ServerLevel level) {
        List<Component> debug = new ArrayList<>();
        debug.add(Component.literal("Global event trackers for " + level.dimension().location() + ":").withColor(Error422.GREEN));
        for (Map.Entry<GlobalEvent, CountDown> entry : this.levelEventTrackers.get(level).trackers.entrySet()) {
            debug.add(Component.literal("> " + entry.getKey().registeredId + ": " + entry.getValue().ticker + "t").withColor(Error422.ORANGE));
        }
        return debug;
    }
}
