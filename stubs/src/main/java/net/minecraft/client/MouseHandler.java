// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void onPress(long windowPointer, int button, int action, int modifiers) {
        double scale = this.minecraft.getWindow().getGuiScale();
        // Only presses reach the screen here; the real handler also passes releases on to the
        // screen.
        if (action == 1 && this.minecraft.screen != null) this.minecraft.screen.mouseClicked(this.xpos / scale, this.ypos / scale, button);
    }

    public void onScroll(long windowPointer, double xOffset, double yOffset) {
        if (this.minecraft.screen == null && this.minecraft.player != null) this.minecraft.player.getInventory().swapPaint(yOffset);
    }

    public void onMove(long windowPointer, double xpos, double ypos) {
        if (this.minecraft.screen == null && this.minecraft.player != null) this.minecraft.player.turn(xpos - this.xpos, ypos - this.ypos);
        this.xpos = xpos;
        this.ypos = ypos;
    }

    public double xpos() {
        return this.xpos;
    }

    public double ypos() {
        return this.ypos;
    }
}
