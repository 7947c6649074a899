// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Level level;
    private final BlockPos clickedPos;

    public BlockPlaceContext(Level level, BlockPos clickedPos) {
        this.level = level;
        this.clickedPos = clickedPos;
    }

    public Level getLevel() {
        return this.level;
    }

    /**
     * The position is never offset here, unlike the game, which may give the neighbour on the hit
     * face.
     */
    public BlockPos getClickedPos() {
        return this.clickedPos;
    }
}
