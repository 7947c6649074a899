package nl.valnolix.error422.idk;

import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class ErrRenderTypes {
    /**
     * Set by RenderBuffersMixin only while RenderBuffers is being built, so the buffer event can
     * reach its pack.
     */
    public static RenderBuffers RENDER_BUFFERS;

    public static final RenderType REPLACEMENT = RenderType.entityTranslucentEmissive(ResourceLocation.fromNamespaceAndPath("error422", "textures/entity/err422.png"));
}
