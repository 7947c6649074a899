// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Extends Entity, not the game's minecart base.
 */
public class MinecartTNT extends Entity {
    public MinecartTNT(EntityType<? extends MinecartTNT> type, Level level) {
        super(type, level);
    }

    public MinecartTNT(Level level, double x, double y, double z) {
        this(EntityType.TNT_MINECART, level);
        this.setPos(x, y, z);
    }
}
