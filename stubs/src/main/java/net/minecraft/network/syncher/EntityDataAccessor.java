// Host stand-in (Minecraft 1.21.1).
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
