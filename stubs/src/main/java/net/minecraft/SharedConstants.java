// Host stand-in (Minecraft 1.21.1).
package net.minecraft;

public class SharedConstants {
    public static final String VERSION_STRING = "1.21.1";

    public static WorldVersion getCurrentVersion() {
        return () -> VERSION_STRING;
    }
}
