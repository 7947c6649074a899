// Host stand-in (blaze3d).
package com.mojang.blaze3d.platform;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;

public class Window {
    private final int width;
    private final int height;
    private final double guiScale;
    public List<byte[]> icons = List.of();
    public String title = "";

    public Window(int width, int height, double guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public double getGuiScale() {
        return this.guiScale;
    }

    /**
     * Truncates, whereas Minecraft's Window rounds a fractional result up: width 853 at scale 2
     * gives 427 there but 426 here.
     */
    public int getGuiScaledWidth() {
        return (int) (this.width / this.guiScale);
    }

    public int getGuiScaledHeight() {
        return (int) (this.height / this.guiScale);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(PackResources packResources, IconSet iconSet) throws IOException {
        List<byte[]> icons = new ArrayList<>();
        for (IoSupplier<InputStream> supplier : iconSet.getStandardIcons(packResources)) {
            try (InputStream in = supplier.get()) {
                icons.add(in.readAllBytes());
            }
        }
        this.icons = icons;
    }
}
