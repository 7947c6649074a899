// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.main;

import java.nio.file.Path;

public record GameConfig(Path gameDirectory) {
}
