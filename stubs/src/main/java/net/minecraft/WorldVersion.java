// Host stand-in (Minecraft 1.21.1).
package net.minecraft;

public interface WorldVersion {
    String getName();
}
