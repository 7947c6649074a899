/*
 * Publishes each RenderBuffers instance in ErrRenderTypes.RENDER_BUFFERS from the head of its
 * constructor until it returns, so code running during construction can reach the buffers being
 * built.
 */
package nl.valnolix.error422.mixin.client;

import net.minecraft.client.renderer.RenderBuffers;

import nl.valnolix.error422.idk.ErrRenderTypes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RenderBuffers.class)
public class RenderBuffersMixin {
    // Exposes the instance only while its constructor runs
    @Inject(method = "<init>", at = @At("CTOR_HEAD"))
    public void setStatic(int fixedBufferSize, CallbackInfo ci) {
        ErrRenderTypes.RENDER_BUFFERS = (RenderBuffers)(Object)this;
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    public void removeStatic(int fixedBufferSize, CallbackInfo ci) {
        // Cleared on return, so outside construction the static reads null.
        ErrRenderTypes.RENDER_BUFFERS = null;
    }
}
