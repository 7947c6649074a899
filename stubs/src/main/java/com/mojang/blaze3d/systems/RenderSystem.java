// Host stand-in (blaze3d).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.vertex.VertexSorting;

import net.minecraft.client.renderer.ShaderInstance;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;

public class RenderSystem {
    public static final boolean[] colorMask = {true, true, true, true};
    public static final float[] shaderColor = {1F, 1F, 1F, 1F};
    public static final int[] viewport = new int[4];
    public static boolean blend;
    public static boolean depthTest;
    public static boolean depthMask = true;
    public static ShaderInstance shader;
    public static int lastClearMask;
    public static Matrix4f projectionMatrix = new Matrix4f();
    public static VertexSorting vertexSorting = VertexSorting.DISTANCE_TO_ORIGIN;
    public static final Matrix4f modelViewMatrix = new Matrix4f();
    private static final Matrix4fStack modelViewStack = new Matrix4fStack(16);

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void depthMask(boolean flag) {
        depthMask = flag;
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
        shader = supplier.get();
    }

    public static void viewport(int x, int y, int width, int height) {
        viewport[0] = x;
        viewport[1] = y;
        viewport[2] = width;
        viewport[3] = height;
    }

    public static void clear(int mask, boolean checkError) {
        lastClearMask = mask;
    }

    public static void setProjectionMatrix(Matrix4f matrix, VertexSorting sorting) {
        projectionMatrix = new Matrix4f(matrix);
        vertexSorting = sorting;
    }

    public static Matrix4fStack getModelViewStack() {
        return modelViewStack;
    }

    public static void applyModelViewMatrix() {
        modelViewMatrix.set(modelViewStack);
    }
}
