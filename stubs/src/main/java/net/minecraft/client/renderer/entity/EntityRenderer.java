// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract ResourceLocation getTextureLocation(T entity);

    /**
     * Drops the game's custom-name check.
     */
    protected boolean shouldShowName(T entity) {
        return entity.shouldShowName();
    }
}
