// Host stand-in (blaze3d).
package com.mojang.blaze3d.vertex;

public enum VertexSorting {
    ORTHOGRAPHIC_Z
}
