/*
 * Replaces every water block with a lava source in a box around the player, but only from phase 2
 * on. It reads and writes blocks through the player's own level.
 */
package nl.valnolix.error422.events;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import nl.valnolix.error422.Err422PhaseManager;

/**
 * Turns the water near the player into lava from phase 2 on, in the same box EventBreakGlass scans.
 */
public class EventReplaceWater extends SpookyEvent {
    public EventReplaceWater() {
        super(DEFAULT_WEIGHT);
    }

    @Override
    public boolean canOccur(Player player) {
        return Err422PhaseManager.phase > 1;
    }

    @Override
    public void occur(Player player) {
        Level level = Objects.requireNonNull(player.level());
        BlockPos pos = new BlockPos(player.getBlockX(), player.getBlockY(), player.getBlockZ());
        // The offsets run from -8 to 8 on x and z and from -4 to 4 on y, so 17 × 9 × 17 = 2601
        // positions are checked around the player's block.
        for (int x = -8; x <= 8; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -8; z <= 8; z++) {
                    BlockPos bp = pos.offset(x, y, z);
                    // is(Blocks.WATER) tests the block type, not a single state, so flowing water
                    // matches as well as water sources.
                    if (level.getBlockState(bp).is(Blocks.WATER)) {
                        level.setBlock(bp, Blocks.LAVA.defaultBlockState(), Block.UPDATE_ALL);
                    }
                }
            }
        }
    }
}
