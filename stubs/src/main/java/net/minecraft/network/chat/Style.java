// Host stand-in (Minecraft 1.21.1).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, boolean bold, boolean obfuscated) {
    public static final Style EMPTY = new Style(null, false, false);

    public Style withColor(int rgb) {
        return new Style(rgb, this.bold, this.obfuscated);
    }

    public Style applyFormat(ChatFormatting format) {
        return new Style(format.color != null ? format.color : this.color, this.bold || format == ChatFormatting.BOLD, this.obfuscated || format == ChatFormatting.OBFUSCATED);
    }

    public boolean isObfuscated() {
        return this.obfuscated;
    }
}
