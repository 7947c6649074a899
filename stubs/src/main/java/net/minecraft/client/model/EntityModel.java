// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    /**
     * The render type function is ignored here, while the game's model stores it.
     */
    protected EntityModel(Function<ResourceLocation, RenderType> renderType) {
    }
}
