/*
 * Swallows keyboard input for as long as a client-side flag is set.
 */
package nl.valnolix.error422.mixin.client;

import net.minecraft.client.KeyboardHandler;

import nl.valnolix.error422.Err422Client;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drops key presses while Err422Client.disableKeyboard says so.
 */
@Mixin(KeyboardHandler.class)
public class KeyboardHandlerMixin {
    /**
     * This runs at HEAD and is cancellable, so when the flag is set the vanilla keyPress body
     * never runs. Key bindings and screens then get nothing for that event.
     */
    @Inject(method = "keyPress", at = @At("HEAD"), cancellable = true)
    public void keyPress(long windowPointer, int key, int scanCode, int action, int modifiers, CallbackInfo ci) {
        if (Err422Client.disableKeyboard()) ci.cancel();
    }
}
