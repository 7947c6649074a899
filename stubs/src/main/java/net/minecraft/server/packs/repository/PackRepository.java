// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.packs.repository;

import java.util.Map;

import javax.annotation.Nullable;

public class PackRepository {
    private final Map<String, Pack> available;

    public PackRepository(Map<String, Pack> available) {
        this.available = available;
    }

    @Nullable
    public Pack getPack(String id) {
        return this.available.get(id);
    }
}
