/*
 * Holds a set of block positions and converts it to and from NBT as one long array under the key
 * Blocks, packing each position with BlockPos.asLong and unpacking it with BlockPos.of.
 */
package nl.valnolix.error422.newsys.tracker;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class BuildTracker {
    public final Set<BlockPos> blocks = new HashSet<>();

    public CompoundTag save(CompoundTag nbt) {
        // The array is sized to the set, so an empty set writes a zero-length array.
        long[] array = new long[this.blocks.size()];
        int next = 0;
        for (BlockPos pos : this.blocks) {
            array[next++] = pos.asLong();
        }
        nbt.putLongArray("Blocks", array);
        return nbt;
    }

    public static BuildTracker load(CompoundTag nbt) {
        BuildTracker tracker = new BuildTracker();
        // A missing Blocks key yields an empty array and therefore a tracker with no blocks;
        // repeated values collapse into one entry in the set.
        long[] array = nbt.getLongArray("Blocks");
        for (long l : array) {
            tracker.blocks.add(BlockPos.of(l));
        }
        return tracker;
    }
}
