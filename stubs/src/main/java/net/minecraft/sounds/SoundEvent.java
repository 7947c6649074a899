// Host stand-in (Minecraft 1.21.1).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location, float range) {
    public static SoundEvent createFixedRangeEvent(ResourceLocation location, float range) {
        return new SoundEvent(location, range);
    }

    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        // Stores a fixed 16 here; the game scales range with volume.
        return new SoundEvent(location, 16F);
    }

    public ResourceLocation getLocation() {
        return this.location;
    }
}
