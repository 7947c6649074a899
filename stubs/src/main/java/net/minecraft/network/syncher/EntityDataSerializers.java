// Host stand-in (Minecraft 1.21.1).
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Optional<UUID>> OPTIONAL_UUID = new EntityDataSerializer<>();

    public static class EntityDataSerializer<T> {
    }
}
