/*
 * Hooks the start of LevelRenderer.renderSectionLayer, once for each render type drawn, and checks
 * whether Err422Client.errScreenDuration is positive. The injection is not cancellable, so the
 * vanilla section drawing always runs afterwards.
 */
package nl.valnolix.error422.mixin;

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
    @Inject(method = "renderSectionLayer", at = @At("HEAD"))
    public void renderSectionLayer(RenderType renderType, double x, double y, double z, Matrix4f frustrumMatrix, Matrix4f projectionMatrix, CallbackInfo ci) {
        if (Err422Client.errScreenDuration > 0) {
        }
    }
}
