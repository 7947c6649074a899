/*
 * Gives about one in four creepers created on the server a max swell of 5, so their fuse runs out
 * much sooner than the default.
 */
package nl.valnolix.error422.mixin;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Creeper.class)
public class CreeperMixin {
    @Shadow private int maxSwell;

    @Inject(method = "<init>", at = @At("RETURN"))
    public void constructor(EntityType<? extends Creeper> entityType, Level level, CallbackInfo ci) {
        // A new RandomSource is made for each creeper; nextInt(4) == 0 matches one value of four.
        // Creepers on the client keep their default fuse.
        if (!level.isClientSide() && RandomSource.create().nextInt(4) == 0) maxSwell = 5;
    }
}
