/*
 * Blocks three kinds of mouse input, each under its own Err422Client predicate. Each hook cancels
 * vanilla handling at the head of the method.
 */
package nl.valnolix.error422.mixin.client;

import net.minecraft.client.MouseHandler;

import nl.valnolix.error422.Err422Client;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drops mouse clicks, scrolling and movement while the matching Err422Client predicate says so.
 */
@Mixin(MouseHandler.class)
public class MouseHandlerMixin {
    /**
     * A cancelled click never reaches vanilla handling, so it reaches neither screens nor the
     * world.
     */
    @Inject(method = "onPress", at = @At("HEAD"), cancellable = true)
    public void onPress(long windowPointer, int button, int action, int modifiers, CallbackInfo ci) {
        if (Err422Client.disableMouseClick()) ci.cancel();
    }

    /**
     * This is checked separately from clicks, so scrolling can stay blocked while clicks go
     * through.
     */
    @Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
    public void onScroll(long windowPointer, double xOffset, double yOffset, CallbackInfo ci) {
        if (Err422Client.disableScrolling()) ci.cancel();
    }

    /**
     * A cancelled move event never reaches vanilla's own movement handling.
     */
    @Inject(method = "onMove", at = @At("HEAD"), cancellable = true)
    public void onMove(long windowPointer, double xpos, double ypos, CallbackInfo ci) {
        if (Err422Client.disableMouseMovement()) ci.cancel();
    }
}
