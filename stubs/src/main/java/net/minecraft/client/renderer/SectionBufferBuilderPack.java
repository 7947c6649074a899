// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.renderer;

import java.util.Map;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;

public class SectionBufferBuilderPack {
    /**
     * Holds only solid, so other layers give null here, unlike the game's pack.
     */
    private final Map<RenderType, ByteBufferBuilder> buffers = Map.of(RenderType.solid(), new ByteBufferBuilder(786432));

    public ByteBufferBuilder buffer(RenderType renderType) {
        return this.buffers.get(renderType);
    }
}
