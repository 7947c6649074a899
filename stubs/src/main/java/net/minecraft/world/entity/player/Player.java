// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory();
    protected GameType gameType = GameType.SURVIVAL;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        this.setPos(pos.getBottomCenter());
        this.setYRot(yRot);
    }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    protected void tickDeath() {
        this.deathTime++;
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    public boolean isCreative() {
        return this.gameType == GameType.CREATIVE;
    }

    public boolean isSpectator() {
        return this.gameType == GameType.SPECTATOR;
    }

    @Override
    public float getEyeHeight() {
        // Fixed at the standing value; the game's eye height follows pose and drops when crouching
        // or swimming.
        return 1.62F;
    }

    @Override
    public Component getName() {
        return Component.literal(this.gameProfile.getName());
    }
}
