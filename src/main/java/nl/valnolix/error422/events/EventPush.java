/*
 * Always-available event that picks a whole-degree angle from 0 to 359 and sends it to the
 * player's client in a push packet; for a player that is not a ServerPlayer, nothing is sent.
 */
package nl.valnolix.error422.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

import nl.valnolix.error422.net.PacketPush;

public class EventPush extends SpookyEvent {
    private final RandomSource random = RandomSource.create();
    protected EventPush() {
        super(DEFAULT_WEIGHT);
    }

    @Override
    public boolean canOccur(Player player) {
        return true;
    }

    @Override
    public void occur(Player player) {
        int angle = random.nextInt(360);
        if (player instanceof ServerPlayer sp) {
            PacketDistributor.sendToPlayer(sp, new PacketPush(angle));
        }
    }
}
