// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item STONE = register("stone", Blocks.STONE);
    public static final Item GLASS = register("glass", Blocks.GLASS);
    public static final Item CACTUS = register("cactus", Blocks.CACTUS);
    public static final Item WHEAT_SEEDS = register("wheat_seeds", Blocks.WHEAT);
    public static final Item LILY_PAD = register("lily_pad", Blocks.LILY_PAD);

    /**
     * All are plain BlockItems; the game's seeds and lily pad use subclasses.
     */
    private static Item register(String name, Block block) {
        return Registry.register(BuiltInRegistries.ITEM, name, new BlockItem(block, new Item.Properties()));
    }
}
