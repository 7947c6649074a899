// Host stand-in (Minecraft 1.21.1).
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final MappedRegistry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")), null, false);
    public static final Registry<SoundEvent> SOUND_EVENT = create("sound_event");
    public static final Registry<MobEffect> MOB_EFFECT = create("mob_effect");
    public static final Registry<Block> BLOCK = create("block");
    public static final Registry<EntityType<?>> ENTITY_TYPE = create("entity_type");
    public static final Registry<Item> ITEM = create("item");

    /**
     * Each registry here gets no default key, so an unknown ID gives null, while the game's block,
     * item and entity type registries return a default entry.
     */
    private static <T> Registry<T> create(String name) {
        MappedRegistry<T> registry = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(name)), null, false);
        Registry.register(REGISTRY, name, registry);
        return registry;
    }
}
