// Host stand-in (Minecraft 1.21.1): each tick it starts the situational music when it differs from the track playing.
package net.minecraft.client.sounds;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;

public class MusicManager {
    private final Minecraft minecraft;
    @Nullable
    private SoundInstance currentMusic;

    public MusicManager(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void tick() {
        SoundEvent track = this.minecraft.getSituationalMusic().getEvent().value();
        // Switches at once, with no delay between tracks, while the game waits and only interrupts
        // music marked to replace the current track.
        if (this.currentMusic != null && this.currentMusic.getLocation().equals(track.getLocation())) return;
        this.currentMusic = SimpleSoundInstance.forMusic(track);
        this.minecraft.getSoundManager().play(this.currentMusic);
    }
}
