// Host stand-in (Minecraft 1.21.1).
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializers.EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>();
    }

    public static class Builder {
        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            // This stub ignores the value, while the game stores it as the entry's initial value.
            return this;
        }
    }
}
