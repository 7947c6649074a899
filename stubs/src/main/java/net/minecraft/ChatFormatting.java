// Host stand-in (Minecraft 1.21.1).
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only three of Minecraft's formatting codes exist here.
     */
    RED('c', 0xFF5555),
    OBFUSCATED('k', null),
    BOLD('l', null);

    public final char code;
    public final Integer color;

    ChatFormatting(char code, Integer color) {
        this.code = code;
        this.color = color;
    }
}
