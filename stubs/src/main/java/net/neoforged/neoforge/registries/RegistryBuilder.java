// Host stand-in (NeoForge 21.1).
package net.neoforged.neoforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.callback.AddCallback;
import net.neoforged.neoforge.registries.callback.ClearCallback;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private boolean sync;
    private ResourceLocation defaultKey;
    private AddCallback<T> addCallback;
    private ClearCallback<T> clearCallback;

    public RegistryBuilder(ResourceKey<? extends Registry<T>> registryKey) {
        this.registryKey = registryKey;
    }

    public RegistryBuilder<T> sync(boolean sync) {
        this.sync = sync;
        return this;
    }

    public RegistryBuilder<T> defaultKey(ResourceLocation key) {
        this.defaultKey = key;
        return this;
    }

    /**
     * A later onAdd replaces the earlier callback here, where NeoForge keeps every callback added.
     */
    public RegistryBuilder<T> onAdd(AddCallback<T> callback) {
        this.addCallback = callback;
        return this;
    }

    /**
     * Likewise, only the last clear callback is kept.
     */
    public RegistryBuilder<T> onClear(ClearCallback<T> callback) {
        this.clearCallback = callback;
        return this;
    }

    public Registry<T> create() {
        MappedRegistry<T> registry = new MappedRegistry<>(this.registryKey, this.defaultKey, this.sync);
        if (this.addCallback != null) registry.addCallback(this.addCallback);
        if (this.clearCallback != null) registry.addCallback(this.clearCallback);
        return registry;
    }
}
