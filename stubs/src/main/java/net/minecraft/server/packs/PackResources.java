// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.packs;

import java.io.InputStream;

import javax.annotation.Nullable;

import net.minecraft.server.packs.resources.IoSupplier;

/**
 * Only root resources here; the game's interface also lists and reads pack contents.
 */
public interface PackResources extends AutoCloseable {
    @Nullable
    IoSupplier<InputStream> getRootResource(String... elements);

    PackLocationInfo location();

    @Override
    void close();
}
