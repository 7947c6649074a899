// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    private final BlockState defaultBlockState = new BlockState(this);

    @SafeVarargs
    public Block(boolean replaceable, boolean sturdy, TagKey<Block>... tags) {
        super(replaceable, sturdy, tags);
    }

    public final BlockState defaultBlockState() {
        return this.defaultBlockState;
    }

    @Override
    public String toString() {
        // Prints just the key; the game wraps it as Block{...}.
        return String.valueOf(BuiltInRegistries.BLOCK.getKey(this));
    }
}
