/*
 * Gives about one in four server-side creepers a maxSwell of 5 by overwriting the field once the
 * constructor finishes.
 */
package nl.valnolix.error422.mixin.common;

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
    public void constructor(EntityType<? extends Creeper> type, Level level, CallbackInfo ci) {
        // Client-side copies keep the value set by the constructor. Each construction draws a
        // fresh random source, and nextInt(4) == 0 gives a 25% chance.
        if (!level.isClientSide() && RandomSource.create().nextInt(4) == 0)
        this.maxSwell = 5;
    }
}
