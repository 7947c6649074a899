/*
 * Always-available event that sends the player a system chat message built by ErrMessageProvider
 * from that player's context.
 */
package nl.valnolix.error422.events;

import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.player.Player;

import nl.valnolix.error422.newsys.ErrMessageProvider;

public class EventRandomErrorMessage extends SpookyEvent {
    private final List<String> messages;
    private final Random random = new Random();
    protected EventRandomErrorMessage(List<String> messages) {
        super(DEFAULT_WEIGHT);
        this.messages = messages;
    }

    @Override
    public boolean canOccur(Player player) {
        return true;
    }

    @Override
    public void occur(Player player) {
        player.sendSystemMessage(ErrMessageProvider.provideWithContext(player));
    }
}
