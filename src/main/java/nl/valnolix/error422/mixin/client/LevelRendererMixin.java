/*
 * Hooks the start of LevelRenderer.renderSectionLayer, which runs before a render-type layer of
 * chunk sections is drawn. There it tests Err422Client.errScreenDuration, the same counter
 * GameRendererMixin uses to gate its error-text overlay.
 */
package nl.valnolix.error422.mixin.client;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;

import nl.valnolix.error422.Err422Client;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public class LevelRendererMixin {
    @Inject(
            method = "renderSectionLayer",
            at = @At("HEAD")
    )
    public void renderSectionLayer(RenderType pRenderType, double pX, double pY, double pZ, Matrix4f pFrustrumMatrix, Matrix4f pProjectionMatrix, CallbackInfo ci) {
        if (Err422Client.errScreenDuration > 0) {

        }
    }
}
