/*
 * Loads window icons from pack root resources and lets the mod supply its own icon files.
 * getStandardIcons picks a list of five file names depending on the pack, and getFile turns each
 * name into a resource path. A file that cannot be found aborts the whole list with a
 * FileNotFoundException.
 */
package nl.valnolix.error422.mixin;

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
    /**
     * The icon set's directory segments, which are put in front of each plain file name.
     */
    @Shadow @Final private String[] path;

    /**
     * @reason Paths starting with assets/ are used as they are instead of being put under the icon set's path
     */
    @Overwrite
    private IoSupplier<InputStream> getFile(PackResources resources, String filename) throws IOException {
        // "icon_16x16.png" becomes the icon set's path segments followed by that name, while
        // "assets/error422/textures/gui/icon_16x16.png" is kept as a single segment.
        String[] paths = filename.startsWith("assets/") ? new String[]{filename} : ArrayUtils.add(this.path, filename);
        IoSupplier<InputStream> supplier = resources.getRootResource(paths);
        // The exception message is the joined path, for example the icon set's segments and file
        // name separated by slashes.
        if (supplier == null) throw new FileNotFoundException(String.join("/", paths));
        else return supplier;
    }

    /**
     * @reason Use the mod's own icons when loading from the mod resources
     */
    @Overwrite
    public List<IoSupplier<InputStream>> getStandardIcons(PackResources resources) throws IOException {
        // Only the pack whose location id is exactly "mod_resources" gets the error422 icon paths;
        // every other pack uses the plain names below.
        if (resources.location().id().equals("mod_resources")) return List.of(
                getFile(resources, "assets/error422/textures/gui/icon_16x16.png"),
                getFile(resources, "assets/error422/textures/gui/icon_32x32.png"),
                getFile(resources, "assets/error422/textures/gui/icon_48x48.png"),
                getFile(resources, "assets/error422/textures/gui/icon_128x128.png"),
                getFile(resources, "assets/error422/textures/gui/icon_256x256.png")
        );
        return List.of(
                getFile(resources, "icon_16x16.png"),
                getFile(resources, "icon_32x32.png"),
                getFile(resources, "icon_48x48.png"),
                getFile(resources, "icon_128x128.png"),
                getFile(resources, "icon_256x256.png")
        );
    }
}
