// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }

    public boolean is(Block block) {
        return this.block == block;
    }

    public boolean is(TagKey<Block> tag) {
        return this.block.tags.contains(tag);
    }

    public boolean isAir() {
        // Cave and void air aren't air here, unlike the game.
        return this.block == Blocks.AIR;
    }

    public boolean canBeReplaced() {
        return this.block.replaceable;
    }

    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
        // The face is ignored here; the game checks that face's shape.
        return this.block.sturdy;
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return this.block.canSurvive(this, level, pos);
    }

    @Override
    public String toString() {
        return "Block{" + this.block + "}";
    }
}
