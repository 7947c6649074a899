// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.block.state;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    protected final boolean replaceable;
    protected final boolean sturdy;
    protected final Set<TagKey<Block>> tags;

    @SafeVarargs
    protected BlockBehaviour(boolean replaceable, boolean sturdy, TagKey<Block>... tags) {
        this.replaceable = replaceable;
        this.sturdy = sturdy;
        // Tags are fixed at construction here; the game loads block tags from data.
        this.tags = Set.of(tags);
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }
}
