// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType SOLID = new RenderType("solid", TextureAtlas.LOCATION_BLOCKS);

    public static RenderType solid() {
        return SOLID;
    }

    /**
     * Returns a new value on each call, equal by its fields, while the game memoizes one instance
     * per texture.
     */
    public static RenderType entityTranslucent(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    public static RenderType entityTranslucentEmissive(ResourceLocation texture) {
        return new RenderType("entity_translucent_emissive", texture);
    }
}
