// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class LightningBolt extends Entity {
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.life == 2 && !this.level().isClientSide()) {
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.WEATHER, 10000F, 0.8F);
            if (this.level().getBlockState(this.blockPosition()).canBeReplaced()) this.level().setBlock(this.blockPosition(), Blocks.FIRE.defaultBlockState(), 3);
        }
        // Discarded as soon as life goes below zero, without the game's extra random flashes.
        if (--this.life < 0) this.discard();
    }
}
