// Host stand-in (NeoForge 21.1).
package net.neoforged.neoforge.registries.callback;

import net.minecraft.core.Registry;

@FunctionalInterface
public interface ClearCallback<T> {
    void onClear(Registry<T> registry, boolean full);
}
