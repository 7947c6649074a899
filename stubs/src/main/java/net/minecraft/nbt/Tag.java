// Host stand-in (Minecraft 1.21.1).
package net.minecraft.nbt;

public interface Tag {
    byte TAG_COMPOUND = 10;
    byte TAG_LONG_ARRAY = 12;
    byte TAG_LIST = 9;

    byte getId();
}
