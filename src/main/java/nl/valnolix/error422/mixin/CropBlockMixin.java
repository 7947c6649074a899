/*
 * Removes the growth limits on crops: they can be placed on any block, never fail their survival
 * check, and use a fixed growth speed.
 */
package nl.valnolix.error422.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(CropBlock.class)
public class CropBlockMixin {
    @Overwrite
    public boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Overwrite
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    @Overwrite
    protected static float getGrowthSpeed(BlockState state, BlockGetter level, BlockPos pos) {
        // Returns 1.0 no matter what is around the crop, such as farmland, water or neighboring
        // crops.
        return 1.0f;
    }
}
