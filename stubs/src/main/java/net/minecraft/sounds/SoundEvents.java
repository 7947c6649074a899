// Host stand-in (Minecraft 1.21.1).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final Holder.Reference<SoundEvent> AMBIENT_CAVE = register("ambient.cave");
    public static final SoundEvent CREEPER_PRIMED = register("entity.creeper.primed").value();
    public static final SoundEvent LIGHTNING_BOLT_THUNDER = register("entity.lightning_bolt.thunder").value();

    private static Holder.Reference<SoundEvent> register(String name) {
        ResourceLocation location = ResourceLocation.withDefaultNamespace(name);
        return ((MappedRegistry<SoundEvent>) BuiltInRegistries.SOUND_EVENT).register(ResourceKey.create(BuiltInRegistries.SOUND_EVENT.key(), location), SoundEvent.createVariableRangeEvent(location));
    }
}
