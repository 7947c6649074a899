// Host stand-in (Minecraft 1.21.1).
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Accepts mixed tag types; the game's ListTag rejects them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() {
        return TAG_LIST;
    }
}
