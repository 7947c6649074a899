// Host stand-in (NeoForge 21.1).
package net.neoforged.neoforge.client.event;

import java.util.SequencedMap;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;

import net.minecraft.client.renderer.RenderType;
import net.neoforged.bus.api.Event;

public class RegisterRenderBuffersEvent extends Event {
    private final SequencedMap<RenderType, ByteBufferBuilder> renderBuffers;

    public RegisterRenderBuffersEvent(SequencedMap<RenderType, ByteBufferBuilder> renderBuffers) {
        this.renderBuffers = renderBuffers;
    }

    public void registerRenderBuffer(RenderType renderType, ByteBufferBuilder renderBuffer) {
        if (this.renderBuffers.containsKey(renderType)) throw new IllegalStateException("Duplicate attempt to register render buffer: " + renderType);
        this.renderBuffers.put(renderType, renderBuffer);
    }
}
