// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.packs;

import java.io.InputStream;
import java.net.URL;

import javax.annotation.Nullable;

import net.minecraft.server.packs.resources.IoSupplier;

public class VanillaPackResources implements PackResources {
    private static final PackLocationInfo LOCATION = new PackLocationInfo("vanilla");

    @Nullable
    @Override
    public IoSupplier<InputStream> getRootResource(String... elements) {
        // Looks the file up on this class's classpath, not in the game's vanilla root paths.
        URL url = VanillaPackResources.class.getResource("/" + String.join("/", elements));
        return url == null ? null : url::openStream;
    }

    @Override
    public void close() {
    }

    @Override
    public PackLocationInfo location() {
        return LOCATION;
    }
}
