// Host stand-in (blaze3d).
package com.mojang.blaze3d.vertex;

public class ByteBufferBuilder {
    private final int capacity;

    public ByteBufferBuilder(int capacity) {
        this.capacity = capacity;
    }

    public int capacity() {
        return this.capacity;
    }
}
