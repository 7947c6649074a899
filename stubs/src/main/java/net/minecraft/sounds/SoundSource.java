// Host stand-in (Minecraft 1.21.1).
package net.minecraft.sounds;

public enum SoundSource {
    MASTER,
    MUSIC,
    WEATHER,
    HOSTILE,
    NEUTRAL
}
