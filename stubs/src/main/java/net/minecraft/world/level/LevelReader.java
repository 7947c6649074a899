// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
