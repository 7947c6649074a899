// Host stand-in (Minecraft 1.21.1).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    @Override
    public String getString() {
        return this.text != null ? this.text : Language.getInstance().getOrDefault(this.key);
    }

    @Override
    public Style getStyle() {
        return this.style;
    }

    public MutableComponent withColor(int rgb) {
        this.style = this.style.withColor(rgb);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        this.style = this.style.applyFormat(format);
        return this;
    }

    /**
     * Gives the shown text; the game's toString gives a debug form.
     */
    @Override
    public String toString() {
        return this.getString();
    }
}
