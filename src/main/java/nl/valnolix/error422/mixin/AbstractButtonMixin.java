/*
 * Replaces the drawing of every AbstractButton so backgrounds get a random tint, hovered buttons
 * shake, and labels on hovered active buttons flash in random colors. Before drawing, a button
 * whose label Err422Comps.undefined accepts is disabled and relabeled "Undefined". A calm button's
 * tint comes from a Random seeded with its hash code, so it keeps a steady color, while a hovered
 * active button draws from the shared shaky_random on every frame. The quit button is exempt: it
 * gets a white tint, no jitter and a fixed label color.
 */
package nl.valnolix.error422.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.network.chat.Component;

import nl.valnolix.error422.Err422Comps;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AbstractButton.class)
public abstract class AbstractButtonMixin {
    /**
     * Shared by all buttons and never reseeded, so every draw that uses it gets new values and
     * shaky buttons change every frame.
     */
    @Unique
    private static final Random shaky_random = new Random();

    @Shadow public abstract void renderString(GuiGraphics guiGraphics, Font font, int color);

    @Shadow
    @Final
    protected static WidgetSprites SPRITES;

    @Overwrite
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        AbstractButton button = (AbstractButton)(Object)this;
        if (Err422Comps.undefined(button.getMessage().getString())) {
            button.active = false;
            button.setMessage(Component.literal("Undefined"));
        }

        // Rebuilt on each call with the same seed for the same object, so the first three floats
        // (the calm tint) repeat frame after frame.
        Random random = new Random(this.hashCode());
        // Compares against the localized text of menu.quit, so the match follows the current
        // language.
        boolean isQuitButton = button.getMessage().getString().equals(Component.translatable("menu.quit").getString());
        // A hovered or focused button shakes even when inactive, but only an active one
        // (textShaky) also gets a flickering label color.
        boolean isShaky = button.isHoveredOrFocused() && !isQuitButton;
        boolean textShaky = isShaky && button.active;
        Minecraft minecraft = Minecraft.getInstance();

        if (isQuitButton) {
            guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        } else {
            Random rnd = textShaky ? shaky_random : random;
            guiGraphics.setColor(rnd.nextFloat(), rnd.nextFloat(), rnd.nextFloat(), 1.0F);
        }
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();

        // nextInt(6) - 3 gives an offset from -3 to 2; for example a roll of 5 moves the sprite 2
        // pixels right.
        int x = isShaky ? button.getX() + shaky_random.nextInt(6) - 3 : button.getX();
        int y = isShaky ? button.getY() + shaky_random.nextInt(6) - 3 : button.getY();
        guiGraphics.blitSprite(SPRITES.get(button.active, button.isHoveredOrFocused()), x, y, button.getWidth(), button.getHeight());

        // The tint is reset before the label is drawn, so the text color is not multiplied by the
        // random background tint.
        guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        int color = isQuitButton ? 16711680 : (
            textShaky ? 0xFF000000 | shaky_random.nextInt(0xFFFFFF) : button.getFGColor()
        );
        // The label moves by only -1 to 1 pixels, independently of the background offset, so text
        // and sprite drift apart slightly.
        int textX = button.getX() + 2 + (isShaky ? shaky_random.nextInt(3) - 1 : 0);
        int textRight = textX + button.getWidth() - 2;
        int textY = button.getY() + (isShaky ? shaky_random.nextInt(3) - 1 : 0);
        AbstractWidget.renderScrollingString(guiGraphics, minecraft.font, button.getMessage(), textX, textY, textRight, textY + button.getHeight(), color);
    }
}
