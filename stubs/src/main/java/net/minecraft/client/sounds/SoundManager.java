// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();

    /**
     * Only records the sound, while the game plays it.
     */
    public void play(SoundInstance sound) {
        this.played.add(sound);
    }
}
