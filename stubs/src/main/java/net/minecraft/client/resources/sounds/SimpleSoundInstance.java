// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public record SimpleSoundInstance(ResourceLocation getLocation, SoundSource getSource, float getVolume, float getPitch) implements SoundInstance {
    /**
     * Keeps no position or attenuation, which the game's sound instance carries.
     */
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch) {
        this(sound.getLocation(), source, volume, pitch);
    }

    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch, float volume) {
        return new SimpleSoundInstance(sound, SoundSource.MASTER, volume, pitch);
    }

    public static SimpleSoundInstance forMusic(SoundEvent sound) {
        return new SimpleSoundInstance(sound, SoundSource.MUSIC, 1F, 1F);
    }
}
