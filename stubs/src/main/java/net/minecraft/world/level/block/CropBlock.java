// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends BushBlock {
    @Override
    public boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.is(Blocks.FARMLAND);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return super.canSurvive(state, level, pos);
    }

    /**
     * Unlike the game, moist farmland adds no extra and crowded crops never halve speed.
     */
    protected static float getGrowthSpeed(BlockState state, BlockGetter level, BlockPos pos) {
        float speed = 1.0F;
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                float f = level.getBlockState(pos.below().offset(x, 0, z)).is(Blocks.FARMLAND) ? 1.0F : 0.0F;
                speed += x == 0 && z == 0 ? f : f / 4.0F;
            }
        }
        return speed;
    }
}
