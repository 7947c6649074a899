// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.SequencedMap;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;

import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RegisterRenderBuffersEvent;

public class RenderBuffers {
    private final SectionBufferBuilderPack fixedBufferPack = new SectionBufferBuilderPack();
    private final MultiBufferSource.BufferSource bufferSource;

    public RenderBuffers(int fixedBufferSize) {
        // Starts empty, so only mod-registered buffers exist, while the game first adds its own
        // fixed render types.
        SequencedMap<RenderType, ByteBufferBuilder> fixedBuffers = new LinkedHashMap<>();
        ModLoader.postEvent(new RegisterRenderBuffersEvent(fixedBuffers));
        this.bufferSource = MultiBufferSource.immediateWithBuffers(fixedBuffers, new ByteBufferBuilder(786432));
    }

    public SectionBufferBuilderPack fixedBufferPack() {
        return this.fixedBufferPack;
    }

    public MultiBufferSource.BufferSource bufferSource() {
        return this.bufferSource;
    }
}
