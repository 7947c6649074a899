/*
 * Relaxes crop rules: crops may be placed on any block and survive anywhere. Growth speed becomes
 * a fixed factor of 1.0 instead of a value computed from the surrounding blocks.
 */
package nl.valnolix.error422.mixin.common;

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
        return 1.0F;
    }
}
