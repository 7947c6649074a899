/*
 * Base for every spooky event: each subclass decides whether it can happen to a player and what it
 * does, and carries a fixed weight set once in its constructor.
 */
package nl.valnolix.error422.events;

import net.minecraft.world.entity.player.Player;

public abstract class SpookyEvent {
    /**
     * Weight given by most events; break glass uses half of it.
     */
    public static final int DEFAULT_WEIGHT = 64;

    public abstract boolean canOccur(Player player);
    private final int weight;
    public final int weight() {
        return weight;
    }
    public abstract void occur(Player player);

    protected SpookyEvent(int weight) {
        this.weight = weight;
    }
}
