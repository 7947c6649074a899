// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server.packs;

public record PackLocationInfo(String id) {
}
