/*
 * Lets lily pads survive anywhere by forcing the bush survival result to true after the normal
 * check runs.
 */
package nl.valnolix.error422.mixin.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BushBlock.class)
public class BushBlockMixin {
    @Inject(method = "canSurvive", at = @At("RETURN"), cancellable = true)
    protected void canSurvive(BlockState state, LevelReader level, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // An exact class comparison rather than instanceof, so subclasses of WaterlilyBlock and
        // every other bush keep the normal result.
        if (((Object) this).getClass() == WaterlilyBlock.class) cir.setReturnValue(true);
    }
}
