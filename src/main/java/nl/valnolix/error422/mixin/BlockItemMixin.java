/*
 * On the server, about one block placement in a hundred places the default state of a random
 * registered block instead of the state the item would normally produce. Client-side placement
 * keeps the vanilla result, so the server alone decides the swap.
 */
package nl.valnolix.error422.mixin;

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
    /**
     * Each BlockItem instance gets its own RandomSource, which is used both for the 1% roll and
     * for picking the block.
     */
    @SuppressWarnings("MissingUnique")
    @Unique
    private final RandomSource error422$random = RandomSource.create();

    /**
     * When true, every server-side placement is randomized; as written it is false, so only the 1%
     * roll applies.
     */
    @SuppressWarnings("MissingUnique")
    @Unique
    private static final boolean enforce_random = false;

    @Inject(method = "getPlacementState", at = @At("RETURN"), cancellable = true)
    public void getPlacementState(BlockPlaceContext context, CallbackInfoReturnable<BlockState> cir) {
        // nextFloat() < 0.01f holds for roughly 1 in 100 calls; on a client level nothing is
        // rolled at all.
        if (!context.getLevel().isClientSide()) if (enforce_random || error422$random.nextFloat() < 0.01f) {
            Optional<Holder.Reference<Block>> optionalBlockReference = BuiltInRegistries.BLOCK.getRandom(error422$random);
            if (optionalBlockReference.isPresent()) {
                Holder.Reference<Block> blockReference = optionalBlockReference.get();
                // The block is looked up again through the registry key of the randomly chosen
                // holder.
                Block block = BuiltInRegistries.BLOCK.get(blockReference.getKey());

                // If no block is found, the return value is left untouched and the original
                // placement state stands.
                if (block != null) {
                    BlockState resultState = block.defaultBlockState();
                    cir.setReturnValue(resultState);
                }
            }
        }
    }
}
