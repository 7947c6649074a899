// Host stand-in (Minecraft 1.21.1).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    public Tag put(String key, Tag value) {
        return this.tags.put(key, value);
    }

    public void putLongArray(String key, long[] value) {
        this.tags.put(key, new LongArrayTag(value));
    }

    public long[] getLongArray(String key) {
        return this.tags.get(key) instanceof LongArrayTag tag ? tag.data() : new long[0];
    }

    public ListTag getList(String key, int elementType) {
        if (this.tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getFirst().getId() == elementType)) return list;
        return new ListTag();
    }
}
