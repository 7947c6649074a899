// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client;

public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void keyPress(long windowPointer, int key, int scanCode, int action, int modifiers) {
        // Ignores repeats and releases, unlike Minecraft's handler.
        if (action != 1) return;
        if (this.minecraft.screen != null) this.minecraft.screen.keyPressed(key, scanCode, modifiers);
        else if (key == 256) this.minecraft.pauseGame(false);
    }
}
