package nl.valnolix.error422;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.RegistryBuilder;

import nl.valnolix.error422.events.SpookyEvent;

public class Err422Registries {
    /**
     * Running total of all registered event weights, kept up to date by onAdd as each entry is
     * added and reset by onClear when the registry is cleared to be filled again.
     */
    private static int totalWeight = 0;
    public static int getTotalEventWeight() {
        return totalWeight;
    }

    public static final ResourceKey<Registry<SpookyEvent>> EVENTS_REGISTRY_KEY = ResourceKey
            .createRegistryKey(ResourceLocation.fromNamespaceAndPath("error422", "events"));

    /**
     * sync(true) sends the entries to clients. As a defaulted registry, unknown keys resolve to
     * error422:empty.
     */
    public static final Registry<SpookyEvent> EVENTS_REGISTRY = new RegistryBuilder<>(EVENTS_REGISTRY_KEY)
            .sync(true)
            .defaultKey(ResourceLocation.fromNamespaceAndPath("error422", "empty"))
            .onAdd((registry, id, key, value) -> totalWeight += value.weight())
            .onClear((registry, full) -> totalWeight = 0)
            .create();
}
