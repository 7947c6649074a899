// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class CactusBlock extends Block {
    public CactusBlock() {
        super(false, false);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        for (Direction direction : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST}) {
            if (!level.getBlockState(pos.relative(direction)).canBeReplaced()) return false;
        }
        BlockState below = level.getBlockState(pos.below());
        // The game accepts any sand-tagged block and rejects liquid above; this checks neither.
        return below.is(Blocks.CACTUS) || below.is(Blocks.SAND);
    }
}
