/*
 * Tints chunk-section rendering with a random shader colour while the client's error-screen
 * countdown is positive. It does this by hooking the start of each section's origin lookup, and
 * the returned origin stays unchanged.
 */
package nl.valnolix.error422.mixin.client;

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
public class SectionRenderDispatcher$RenderSectionMixin {
    @Inject(method = "getOrigin", at = @At("HEAD"))
    public void getOrigin(CallbackInfoReturnable<BlockPos> cir) {
        if (Err422Client.errScreenDuration > 0) {
            RandomSource rnd = RandomSource.create();
            // A fresh random source per call gives each section its own colour. Alpha spans 0.5 to
            // 1, e.g. nextFloat 0.2 gives 0.6.
            RenderSystem.setShaderColor(rnd.nextFloat(), rnd.nextFloat(), rnd.nextFloat(), rnd.nextFloat() * 0.5f + 0.5f);
        }
    }
}
