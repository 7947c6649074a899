// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, @Nullable Entity causingEntity) {
    @Nullable
    public Entity getEntity() {
        return this.causingEntity;
    }
}
