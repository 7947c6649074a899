// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.SequencedMap;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;

import net.minecraft.client.gui.GuiGraphics;

public interface MultiBufferSource {
    static BufferSource immediateWithBuffers(SequencedMap<RenderType, ByteBufferBuilder> fixedBuffers, ByteBufferBuilder sharedBuffer) {
        return new BufferSource(sharedBuffer, fixedBuffers);
    }

    class BufferSource implements MultiBufferSource {
        protected final ByteBufferBuilder sharedBuffer;
        public final SequencedMap<RenderType, ByteBufferBuilder> fixedBuffers;
        public final List<GuiGraphics.Drawn> pending = new ArrayList<>();
        public final List<GuiGraphics.Drawn> drawn = new ArrayList<>();

        protected BufferSource(ByteBufferBuilder sharedBuffer, SequencedMap<RenderType, ByteBufferBuilder> fixedBuffers) {
            this.sharedBuffer = sharedBuffer;
            this.fixedBuffers = fixedBuffers;
        }

        /**
         * Only moves pending records to drawn, while the game's endBatch draws each buffered
         * render type.
         */
        public void endBatch() {
            this.drawn.addAll(this.pending);
            this.pending.clear();
        }
    }
}
