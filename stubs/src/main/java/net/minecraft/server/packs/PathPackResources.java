// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.packs;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.annotation.Nullable;

import net.minecraft.server.packs.resources.IoSupplier;

public class PathPackResources implements PackResources {
    private final PackLocationInfo location;
    private final Path root;

    public PathPackResources(PackLocationInfo location, Path root) {
        this.location = location;
        this.root = root;
    }

    @Nullable
    @Override
    public IoSupplier<InputStream> getRootResource(String... elements) {
        // Elements are joined here without the path validation the game applies before resolving
        // them.
        Path path = this.root.resolve(String.join("/", elements));
        return Files.isRegularFile(path) ? IoSupplier.create(path) : null;
    }

    @Override
    public void close() {
    }

    @Override
    public PackLocationInfo location() {
        return this.location;
    }
}
