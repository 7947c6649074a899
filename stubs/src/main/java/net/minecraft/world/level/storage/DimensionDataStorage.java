// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    /**
     * A JVM-wide in-memory map, where the game uses .dat files on disk.
     */
    private static final Map<String, CompoundTag> FILES = new HashMap<>();
    private final Map<String, SavedData> cache = new HashMap<>();
    private final String folder;
    private final HolderLookup.Provider registries;

    public DimensionDataStorage(String folder, HolderLookup.Provider registries) {
        this.folder = folder;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        T data = (T) this.cache.get(name);
        if (data == null) {
            CompoundTag tag = FILES.get(this.folder + "/" + name);
            data = tag != null ? factory.deserializer().apply(tag, this.registries) : factory.constructor().get();
            this.cache.put(name, data);
        }
        return data;
    }

    public void set(String name, SavedData data) {
        this.cache.put(name, data);
        // Stored at once; the game saves it only later.
        FILES.put(this.folder + "/" + name, data.save(new CompoundTag(), this.registries));
    }
}
