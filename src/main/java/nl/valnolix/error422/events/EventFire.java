package nl.valnolix.error422.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import nl.valnolix.error422.Err422PhaseManager;

/**
 * Sets fire around the player from phase 1 on; the fire itself is Err422PhaseManager.flamePlayer.
 */
public class EventFire extends SpookyEvent {
    public EventFire() {
        super(DEFAULT_WEIGHT);
    }

    @Override
    public boolean canOccur(Player player) {
        return Err422PhaseManager.phase > 0;
    }

    @Override
    public void occur(Player player) {
        if (player instanceof ServerPlayer sp) {
            Err422PhaseManager.flamePlayer(sp);
        }
    }
}
