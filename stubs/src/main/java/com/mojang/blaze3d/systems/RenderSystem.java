// Host stand-in (blaze3d).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.VertexSorting;

import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;

/**
 * Blend, depth mask, shader, viewport, clear, projection and matrix-apply calls do nothing here.
 * Only the depth test, colour mask and shader colour are recorded, unlike the real GL calls.
 */
public class RenderSystem {
    public static final boolean[] colorMask = {true, true, true, true};
    public static final float[] shaderColor = {1F, 1F, 1F, 1F};
    public static boolean depthTest = true;
    private static final Matrix4fStack modelViewStack = new Matrix4fStack(16);

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void depthMask(boolean flag) {
    }

    public static void colorMask(boolean red, boolean green, boolean blue, boolean alpha) {
        colorMask[0] = red;
        colorMask[1] = green;
        colorMask[2] = blue;
        colorMask[3] = alpha;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static void setShader(Supplier<ShaderInstance> supplier) {
    }

    public static void viewport(int x, int y, int width, int height) {
    }

    public static void clear(int mask, boolean checkError) {
    }

    public static void setProjectionMatrix(Matrix4f matrix, VertexSorting sorting) {
    }

    public static Matrix4fStack getModelViewStack() {
        return modelViewStack;
    }

    public static void applyModelViewMatrix() {
    }
}
