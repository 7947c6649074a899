// Host stand-in (NeoForge 21.1).
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Looks up the registry on each call, where NeoForge binds and caches the holder.
        Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(this.key.registryName());
        R value = registry == null ? null : registry.get(this.key);
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + this.key.location());
        return (T) value;
    }

    @Override
    public R value() {
        return this.get();
    }

    public ResourceLocation getId() {
        return this.key.location();
    }
}
