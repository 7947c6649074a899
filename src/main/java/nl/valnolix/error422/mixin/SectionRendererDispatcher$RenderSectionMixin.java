/*
 * While Err422Client.errScreenDuration is positive, sets a random shader colour each time a render
 * section's origin is read. The injection is not cancellable, so getOrigin still returns its
 * normal value.
 */
package nl.valnolix.error422.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.chunk.SectionRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

import nl.valnolix.error422.Err422Client;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SectionRenderDispatcher.RenderSection.class)
public class SectionRendererDispatcher$RenderSectionMixin {
    @Inject(
            method = "getOrigin",
            at = @At("HEAD")
    )
    public void getOrigin(CallbackInfoReturnable<BlockPos> cir) {
        if (Err422Client.errScreenDuration > 0) {
            RandomSource rnd = Err422Client.random();
            // The colour channels fall in [0,1) and alpha falls in [0.5,1). For example, a
            // nextFloat of 0.2 for alpha gives 0.2*0.5+0.5 = 0.6.
            RenderSystem.setShaderColor(rnd.nextFloat(), rnd.nextFloat(), rnd.nextFloat(), rnd.nextFloat() * 0.5F + 0.5F);
        }
    }
}
