// Host stand-in (Minecraft 1.21.1).
package net.minecraft.network.syncher;

public class SynchedEntityData {
    private static int nextId;
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializers.EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public static class Builder {
        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            return this;
        }
    }
}
