// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public int getDefaultMaxStackSize() {
        return this.maxStackSize;
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.get(block);
    }

    public static class Properties {
        /**
         * Fixed at 64; the game lets stacksTo change it.
         */
        private final int maxStackSize = 64;
    }
}
