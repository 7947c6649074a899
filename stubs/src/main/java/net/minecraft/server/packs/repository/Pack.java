// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.packs.repository;

import java.util.function.Supplier;

import net.minecraft.server.packs.PackResources;

public class Pack {
    private final Supplier<PackResources> resources;

    public Pack(Supplier<PackResources> resources) {
        this.resources = resources;
    }

    public PackResources open() {
        return this.resources.get();
    }
}
