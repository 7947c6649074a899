// Host stand-in (Minecraft 1.21.1).
package net.minecraft.nbt;

public record LongArrayTag(long[] data) implements Tag {
    @Override
    public byte getId() {
        return TAG_LONG_ARRAY;
    }
}
