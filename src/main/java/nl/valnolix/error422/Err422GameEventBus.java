/*
 * Connects server lifecycle and player events to the mod's systems. On server start it creates the
 * event manager and the build tracker. Each server tick advances the phase manager, then the event
 * manager, then the error-screen event; server stop shuts the tracker down. A joining player is
 * kicked if a boss fight is running, or is otherwise sent the stack size and phase state, and is
 * registered with the event manager either way. Each player tick runs the anticheat on the server
 * unless it is disabled, or the client hook on the client.
 */
package nl.valnolix.error422;

import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import nl.valnolix.error422.events.EventErrScreen;
import nl.valnolix.error422.events.SpookyEvent;
import nl.valnolix.error422.net.PacketCrashGame;
import nl.valnolix.error422.net.PacketSyncStackSize;
import nl.valnolix.error422.net.PacketUpdatePhaseState;
import nl.valnolix.error422.newsys.event.EventManager;
import nl.valnolix.error422.newsys.tracker.BuildTrackerManager;

@EventBusSubscriber(modid = "error422", bus = EventBusSubscriber.Bus.GAME)
public class Err422GameEventBus {
    public static final boolean destroyOldEventSys = true;

    @SubscribeEvent
    public static void playerTickEvent(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        Level level = Objects.requireNonNull(player.level());

        if (!level.isClientSide()) {
            if (!Config.disableAnticheat) playerAntiCheat(player);
        } else {
            Err422Client.clientPlayerTick(player);
        }
    }

    private static final RandomSource eventRandom = RandomSource.create();
    /**
     * Requires averageEventDelay to be at least 1, since nextInt needs a positive bound. With the
     * default stored value of 1200, the roll is 1200 plus 0..2399, giving 1200..3599 with a mean
     * near 2400. That is then multiplied by eventTimeScale and rounded up, so a scale of 0.1 gives
     * 120..360.
     */
    private static int getEventCooldown() {
        return Mth.ceil(
                (Config.averageEventDelay + (eventRandom.nextInt(Config.averageEventDelay * 2)))
                        * Config.eventTimeScale
        );
    }

    // Weighted pick: returns the event whose cumulative weight range contains the selector
    @Nonnull
    private static SpookyEvent selectEvent(int selector, @Nonnull Set<ResourceLocation> locations) {
        // selector must lie in [0, total weight). With weights 3 then 5 in the set's iteration
        // order, 0..2 picks the first event, 3..7 picks the second, and 8 or more falls through to
        // the exception. The mapping therefore depends on the set's iteration order.
        int c = 0;
        for (ResourceLocation rsl : locations) {
            // A location missing from the registry throws here instead of being skipped.
            SpookyEvent spookyEvent = Objects.requireNonNull(Err422Registries.EVENTS_REGISTRY.get(rsl));
            c += spookyEvent.weight();
            if (selector < c) return spookyEvent;
        }
        throw new NullPointerException("???");
    }

    /**
     * Called only on the logical server, where the cast to ServerPlayer holds. A creative or
     * spectator player gets a crash packet on every tick they stay in that mode.
     */
    private static boolean playerAntiCheat(Player player) {
        if (!player.isCreative() && !player.isSpectator()) {
            return true;
        } else {
            PacketDistributor.sendToPlayer((ServerPlayer) player, new PacketCrashGame(false));
        }
        return false;
    }

    @SubscribeEvent
    public static void playerJoinedServer(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // A player who joins during a boss fight is disconnected, but is still added to the
            // event manager below.
            if (Err422PhaseManager.bossFightInEffect) {
                player.connection.disconnect(Component.literal("ERROR422 IS BREAKING OUT").withColor(0x880000).withStyle(ChatFormatting.OBFUSCATED).withStyle(ChatFormatting.BOLD));
            } else {
                // Syncs the server's stack size and phase flags to the joining client.
                PacketDistributor.sendToPlayer(player, new PacketSyncStackSize(Error422.getMaxStackSize()));
                PacketDistributor.sendToPlayer(player, new PacketUpdatePhaseState(Err422PhaseManager.error422Defeat, Err422PhaseManager.bossFightInEffect));
            }
            EventManager.manager().addPlayer(player);
        }
    }

    @SubscribeEvent
    public static void playerLeftServer(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            EventManager.manager().removePlayer(player);
        }
    }

    @SubscribeEvent
    public static void serverTick(ServerTickEvent.Post event) {
        // The phase state is updated first so that the event manager and the error screen see this
        // tick's phase.
        Err422PhaseManager.tick(event.getServer());
        EventManager.manager().tick();
        EventErrScreen.tick();
    }

    @SubscribeEvent
    public static void serverStarting(ServerStartingEvent event) {
        EventManager.create(event.getServer());
        BuildTrackerManager.onServerStarting(event.getServer());
    }

    @SubscribeEvent
    public static void serverStopping(ServerStoppingEvent event) {
        BuildTrackerManager.onServerStopping(event.getServer());
    }
}
