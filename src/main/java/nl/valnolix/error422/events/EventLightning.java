/*
 * Always-available event that spawns a lightning bolt 10 to 29 blocks from the player on each
 * horizontal axis, with an independent random sign per axis, and within 2 blocks vertically.
 */
package nl.valnolix.error422.events;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EventLightning extends SpookyEvent {
    private final RandomSource random = RandomSource.create();
    public EventLightning() {
        super(DEFAULT_WEIGHT);
    }

    @Override
    public boolean canOccur(Player player) {
        return true;
    }

    @Override
    public void occur(Player player) {
        Level level = player.level();
        LightningBolt bolt = new LightningBolt(EntityType.LIGHTNING_BOLT, level);
        // Example: X draw 5 with a minus sign, Y draw 4 and Z draw 3 with a plus sign give an
        // offset of (-15, 2, 13).
        bolt.setPos(player.position().add((random.nextInt(20) + 10) * (random.nextBoolean() ? -1 : 1), random.nextInt(5) - 2, (random.nextInt(20) + 10) * (random.nextBoolean() ? -1 : 1)));
        level.addFreshEntity(bolt);
    }
}
