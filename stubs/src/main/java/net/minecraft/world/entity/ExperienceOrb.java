// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private static final int[] VALUES = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public static void award(ServerLevel level, Vec3 pos, int amount) {
        while (amount > 0) {
            int value = 1;
            for (int v : VALUES) {
                if (amount >= v) {
                    value = v;
                    break;
                }
            }
            amount -= value;
            // A new orb is spawned for every chunk of value here; the game first tries to merge it
            // into a nearby orb of equal value.
            ExperienceOrb orb = new ExperienceOrb(EntityType.EXPERIENCE_ORB, level);
            orb.value = value;
            orb.setPos(pos);
            level.addFreshEntity(orb);
        }
    }

    public int getValue() {
        return this.value;
    }
}
