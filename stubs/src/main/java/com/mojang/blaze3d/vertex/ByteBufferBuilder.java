// Host stand-in (blaze3d).
package com.mojang.blaze3d.vertex;

public class ByteBufferBuilder {
    private final byte[] buffer;

    public ByteBufferBuilder(int capacity) {
        // An on-heap array here, not native memory.
        this.buffer = new byte[capacity];
    }
}
