// Host stand-in (Minecraft 1.21.1).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class Musics {
    /**
     * These holders wrap unregistered events directly; the game uses registered SoundEvents
     * entries.
     */
    public static final Music MENU = new Music(Holder.direct(SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("music.menu"))), 20, 600, true);
    public static final Music GAME = new Music(Holder.direct(SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("music.game"))), 12000, 24000, false);
}
