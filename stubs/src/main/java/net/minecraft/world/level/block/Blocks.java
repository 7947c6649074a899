// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.common.Tags;

public class Blocks {
    /**
     * Most blocks are plain Block with two flags; the game gives air, sand, glass, panes, fluids,
     * fire and farmland their own classes.
     */
    public static final Block AIR = register("air", new Block(true, false));
    public static final Block STONE = register("stone", new Block(false, true));
    public static final Block DIRT = register("dirt", new Block(false, true));
    public static final Block SAND = register("sand", new Block(false, true));
    public static final Block FARMLAND = register("farmland", new Block(false, true));
    public static final Block GLASS = register("glass", new Block(false, true, Tags.Blocks.GLASS_BLOCKS));
    public static final Block GLASS_PANE = register("glass_pane", new Block(false, false, Tags.Blocks.GLASS_PANES));
    public static final Block WATER = register("water", new Block(true, false));
    public static final Block LAVA = register("lava", new Block(true, false));
    public static final Block FIRE = register("fire", new Block(true, false));
    public static final Block CACTUS = register("cactus", new CactusBlock());
    public static final Block WHEAT = register("wheat", new CropBlock());
    public static final Block LILY_PAD = register("lily_pad", new WaterlilyBlock());

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, name, block);
    }
}
