/*
 * Loads window icons for IconSet and lets the pack named mod_resources supply them from the mod's
 * asset folder. getStandardIcons picks the five icon paths by pack id, and getFile resolves each
 * path into a root resource supplier.
 */
package nl.valnolix.error422.mixin.client;

import com.mojang.blaze3d.platform.IconSet;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;

import org.apache.commons.lang3.ArrayUtils;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(IconSet.class)
public abstract class IconSetMixin {
    @Shadow @Final private String[] path;

    @Overwrite
    private IoSupplier<InputStream> getFile(PackResources packResources, String filename) throws IOException {
        // A name starting with assets/ is used whole as a one-element path; any other name is
        // appended after the shadowed path elements.
        String[] filePath = filename.startsWith("assets/") ? new String[]{filename} : ArrayUtils.add(this.path, filename);
        IoSupplier<InputStream> supplier = packResources.getRootResource(filePath);
        if (supplier == null) {
            // A missing resource fails with the joined path, e.g.
            // assets/error422/textures/gui/icon_16x16.png.
            throw new FileNotFoundException(String.join("/", filePath));
        } else {
            return supplier;
        }
    }

    @Overwrite
    public List<IoSupplier<InputStream>> getStandardIcons(PackResources resources) throws IOException {
        // List.of needs all five lookups to finish first, so one missing size throws and no list
        // is returned.
        return resources.location().id().equals("mod_resources") ? List.of(
                this.getFile(resources, "assets/error422/textures/gui/icon_16x16.png"),
                this.getFile(resources, "assets/error422/textures/gui/icon_32x32.png"),
                this.getFile(resources, "assets/error422/textures/gui/icon_48x48.png"),
                this.getFile(resources, "assets/error422/textures/gui/icon_128x128.png"),
                this.getFile(resources, "assets/error422/textures/gui/icon_256x256.png")
        ) : List.of(
                this.getFile(resources, "icon_16x16.png"),
                this.getFile(resources, "icon_32x32.png"),
                this.getFile(resources, "icon_48x48.png"),
                this.getFile(resources, "icon_128x128.png"),
                this.getFile(resources, "icon_256x256.png")
        );
    }
}
