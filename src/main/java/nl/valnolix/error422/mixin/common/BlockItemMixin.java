/*
 * On the server side, about one block-item placement in a hundred is swapped for the default state
 * of a random registered block. The swap happens after the normal placement state has been
 * computed.
 */
package nl.valnolix.error422.mixin.common;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockItem.class)
public abstract class BlockItemMixin {
    @Unique
    private final RandomSource error422$random = RandomSource.createThreadSafe();
    @Unique
    private static final boolean enforce_random = false;

    @Inject(method = "getPlacementState", at = @At("RETURN"), cancellable = true)
    public void getPlacementState(BlockPlaceContext context, CallbackInfoReturnable<BlockState> cir) {
        // && binds tighter than ||, so this reads enforce_random || (server side && roll below
        // 0.01).
        if (enforce_random || !context.getLevel().isClientSide() && this.error422$random.nextFloat() < 0.01f) {
            Optional<Holder.Reference<Block>> optionalBlockReference = BuiltInRegistries.BLOCK.getRandom(this.error422$random);
            if (optionalBlockReference.isPresent()) {
                Holder.Reference<Block> blockReference = optionalBlockReference.get();
                // The block is looked up again by its registry key; a null result leaves the
                // normal placement state in place.
                Block block = BuiltInRegistries.BLOCK.get(blockReference.getKey());
                if (block != null) {
                    cir.setReturnValue(block.defaultBlockState());
                }
            }
        }
    }
}
