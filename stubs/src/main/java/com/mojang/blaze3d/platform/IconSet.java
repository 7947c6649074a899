// Host stand-in (blaze3d).
package com.mojang.blaze3d.platform;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;

import org.apache.commons.lang3.ArrayUtils;

public enum IconSet {
    /**
     * Only RELEASE exists here; Minecraft's IconSet also has SNAPSHOT.
     */
    RELEASE("icons");

    private final String[] path;

    IconSet(String... path) {
        this.path = path;
    }

    public List<IoSupplier<InputStream>> getStandardIcons(PackResources resources) throws IOException {
        return List.of(this.getFile(resources, "icon_16x16.png"), this.getFile(resources, "icon_32x32.png"), this.getFile(resources, "icon_48x48.png"), this.getFile(resources, "icon_128x128.png"), this.getFile(resources, "icon_256x256.png"));
    }

    private IoSupplier<InputStream> getFile(PackResources resources, String filename) throws IOException {
        String[] elements = ArrayUtils.add(this.path, filename);
        IoSupplier<InputStream> supplier = resources.getRootResource(elements);
        if (supplier == null) throw new FileNotFoundException(String.join("/", elements));
        return supplier;
    }
}
