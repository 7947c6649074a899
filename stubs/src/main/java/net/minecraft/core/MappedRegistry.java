// Host stand-in (Minecraft 1.21.1).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.neoforged.neoforge.registries.callback.AddCallback;
import net.neoforged.neoforge.registries.callback.ClearCallback;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final List<AddCallback<T>> addCallbacks = new ArrayList<>();
    private final List<ClearCallback<T>> clearCallbacks = new ArrayList<>();
    private final ResourceLocation defaultKey;
    private final boolean sync;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey, boolean sync) {
        this.key = key;
        this.defaultKey = defaultKey;
        this.sync = sync;
    }

    public void addCallback(AddCallback<T> callback) {
        this.addCallbacks.add(callback);
    }

    public void addCallback(ClearCallback<T> callback) {
        this.clearCallbacks.add(callback);
    }

    /**
     * This stub keeps no frozen snapshot, so it just re-registers the current entries, and the add
     * callbacks fire again for each one.
     */
    public void revertToFrozen() {
        if (!this.sync) return;
        List<Holder.Reference<T>> entries = List.copyOf(this.byLocation.values());
        this.byLocation.clear();
        for (ClearCallback<T> callback : this.clearCallbacks) callback.onClear(this, false);
        for (Holder.Reference<T> entry : entries) this.register(entry.getKey(), entry.value());
    }

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        // This stub has no frozen check and accepts registration at any time, while the game's
        // registry rejects writes once it is frozen.
        if (this.byLocation.containsKey(key.location())) throw new IllegalStateException("Duplicate registration: " + key.location());
        Holder.Reference<T> reference = new Holder.Reference<>(key, value);
        this.byLocation.put(key.location(), reference);
        for (AddCallback<T> callback : this.addCallbacks) callback.onAdd(this, this.byLocation.size() - 1, key, value);
        return reference;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() {
        return this.key;
    }

    @Override
    public T get(ResourceLocation id) {
        Holder.Reference<T> reference = this.byLocation.get(id);
        // The game's defaulted registry falls back to the default key like this, but its plain
        // registry returns null for an unknown ID.
        if (reference == null && this.defaultKey != null) reference = this.byLocation.get(this.defaultKey);
        return reference == null ? null : reference.value();
    }

    @Override
    public T get(ResourceKey<T> key) {
        return this.get(key.location());
    }

    @Override
    public ResourceLocation getKey(T value) {
        for (Holder.Reference<T> reference : this.byLocation.values()) {
            if (reference.value() == value) return reference.getKey().location();
        }
        return this.defaultKey;
    }

    @Override
    public Set<ResourceLocation> keySet() {
        return this.byLocation.keySet();
    }

    @Override
    public Optional<Holder.Reference<T>> getRandom(RandomSource random) {
        List<Holder.Reference<T>> all = List.copyOf(this.byLocation.values());
        return all.isEmpty() ? Optional.empty() : Optional.of(all.get(random.nextInt(all.size())));
    }

    @Override
    public Iterator<T> iterator() {
        return this.byLocation.values().stream().map(Holder.Reference::value).iterator();
    }
}
