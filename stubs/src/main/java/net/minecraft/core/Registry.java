// Host stand-in (Minecraft 1.21.1).
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    T get(ResourceLocation id);

    T get(ResourceKey<T> key);

    ResourceLocation getKey(T value);

    Set<ResourceLocation> keySet();

    Optional<Holder.Reference<T>> getRandom(RandomSource random);

    static <T, V extends T> V register(Registry<T> registry, String name, V value) {
        ((MappedRegistry<T>) registry).register(ResourceKey.create(registry.key(), ResourceLocation.withDefaultNamespace(name)), value);
        return value;
    }
}
