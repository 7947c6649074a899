/*
 * Replaces button drawing with a glitched version. Each button gets a tint from a generator seeded
 * by its own hash. Hovered or focused buttons jitter their sprite and label, and the quit button
 * is drawn untinted with red text. While Config.undefinedOptions is on, options flagged by
 * Err422Comps.undefined are disabled and relabelled before drawing. Per-frame jitter comes from
 * one static generator shared by all buttons.
 */
package nl.valnolix.error422.mixin.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.network.chat.Component;

import nl.valnolix.error422.Config;
import nl.valnolix.error422.Err422Comps;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AbstractButton.class)
public abstract class AbstractButtonMixin {
    /**
     * Shared label that replaces the message of a disabled undefined option.
     */
    @Unique
    private static final Component error422$UNDEFINED = Component.translatable("undefined");

    @Shadow
    public abstract void renderString(GuiGraphics guiGraphics, Font font, int colour);

    @Shadow @Final protected static WidgetSprites SPRITES;

    @Overwrite
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        AbstractButton button = (AbstractButton)(Object)this;
        if (Config.undefinedOptions && Err422Comps.undefined(button.getMessage().getString())) {
            button.active = false;
            button.setMessage(error422$UNDEFINED);
        }
        // A fresh generator seeded with the button's hash yields the same three floats every
        // frame, so an idle button keeps a steady tint.
        Random random = new Random(this.hashCode());
        boolean isQuitButton = button.getMessage().getString().equals(Component.translatable("menu.quit").getString());
        // The quit button is matched by its translated text and never shakes.
        boolean isShaky = button.isHoveredOrFocused() && !isQuitButton;
        // Disabled buttons still jitter when hovered but keep their steady tint and normal text
        // colour.
        boolean textShaky = isShaky && button.active;
        Minecraft minecraft = Minecraft.getInstance();
        if (isQuitButton) {
            guiGraphics.setColor(1, 1, 1, 1);
        } else {
            Random rnd = textShaky ? error422$shaky_random : random;
            guiGraphics.setColor(rnd.nextFloat(), rnd.nextFloat(), rnd.nextFloat(), 1);
        }
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        // nextInt(6) - 3 gives offsets from -3 to 2 pixels, rolled again each frame.
        int x = isShaky ? button.getX() + error422$shaky_random.nextInt(6) - 3 : button.getX();
        int y = isShaky ? button.getY() + error422$shaky_random.nextInt(6) - 3 : button.getY();
        guiGraphics.blitSprite(SPRITES.get(button.active, button.isHoveredOrFocused()), x, y, button.getWidth(), button.getHeight());
        // Reset the tint so it does not colour the label.
        guiGraphics.setColor(1, 1, 1, 1);
        // OR-ing 0xff000000 forces an opaque alpha onto a random RGB from 0 to 0xfffffe.
        int colour = isQuitButton ? 0xff0000 : textShaky ? 0xff000000 | error422$shaky_random.nextInt(0xffffff) : button.getFGColor();
        // Label jitter is smaller: nextInt(3) - 1 gives -1 to 1 pixels.
        int left = button.getX() + 2 + (isShaky ? error422$shaky_random.nextInt(3) - 1 : 0);
        int top = button.getY() + (isShaky ? error422$shaky_random.nextInt(3) - 1 : 0);
        AbstractWidget.renderScrollingString(
                guiGraphics,
                minecraft.font,
                button.getMessage(),
                left,
                top,
                left + button.getWidth() - 2,
                top + button.getHeight(),
                colour
        );
    }

    /**
     * Unseeded and static, so every shaking button draws from one sequence.
     */
    @Unique
    private static final Random error422$shaky_random = new Random();
}
