// Host stand-in (Minecraft 1.21.1).
package net.minecraft.util;

public class Mth {
    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
