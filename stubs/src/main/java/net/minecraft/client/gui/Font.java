// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        // Six pixels per character here; the real Font measures each glyph.
        return text.replaceAll("§.", "").length() * 6;
    }
}
