// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    private final ClientLevel clientLevel;

    public LocalPlayer(ClientLevel level, GameProfile gameProfile) {
        // Starts at a fixed 0, ground level, 0 with yaw 0, where the game uses the level's shared
        // spawn position and angle.
        super(level, new BlockPos(0, Level.GROUND_LEVEL, 0), 0F, gameProfile);
        this.clientLevel = level;
    }

    @Override
    public void sendSystemMessage(Component component) {
        Minecraft.getInstance().gui.getChat().addMessage(component);
    }

    @Override
    public void playSound(SoundEvent sound, float volume, float pitch) {
        this.clientLevel.playLocalSound(this.getX(), this.getY(), this.getZ(), sound, this.getSoundSource(), volume, pitch);
    }
}
