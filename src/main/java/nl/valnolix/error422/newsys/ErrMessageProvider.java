/*
 * Builds chat components that look like error lines: a dark-red label from a chosen list, then a
 * yellow dump of repeated text shown in the scrambled style. Each method creates its own
 * RandomSource. The variants differ only in which list the label comes from, or they use a fixed
 * label.
 */
package nl.valnolix.error422.newsys;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

public class ErrMessageProvider {
    public static final List<String> ERROR_TYPES = List.of(
            "GL ERROR",
            "SECURITY ERROR",
            "RENDER ERROR",
            "CHUNK ERROR",
            "?????? ERROR",
            "OPENAL ERROR",
            "LWJGL ERROR",
            "JINPUT ERROR",
            "UNKNOWN ERROR"
    );

    /**
     * CHUNK ERROR appears twice in this five-entry list, so it is picked with probability 2/5,
     * while each other label is picked with 1/5.
     */
    public static final List<String> ERROR_TYPES_SERVER = List.of(
            "CHUNK ERROR",
            "?????? ERROR",
            "UNKNOWN ERROR",
            "CHUNK ERROR",
            "SECURITY ERROR"
    );

    public static final List<String> ERROR_TYPES_CLIENT = List.of(
            "GL ERROR",
            "RENDER ERROR",
            "OPENAL ERROR",
            "LWJGL ERROR",
            "JINPUT ERROR"
    );

    public static Component provide(String forcedError) {
        RandomSource random = RandomSource.create();

        // nextInt(8, 12) returns 8 to 11, so the dump is 32 to 44 characters long. §k shows it
        // scrambled, and §r resets the style before it switches back to yellow.
        String obf = "Null".repeat(random.nextInt(8, 12));

        return Component.literal("§4# %s §r§e[dump: §k%s§r§e]".formatted(forcedError, obf));
    }

    public static Component provide() {
        RandomSource random = RandomSource.create();

        String error = ERROR_TYPES.get(random.nextInt(ERROR_TYPES.size()));

        String obf = "Null".repeat(random.nextInt(8, 12));

        return Component.literal("§4# %s §r§e[dump: §k%s§r§e]".formatted(error, obf));
    }

    public static Component provideWithContext(Player player) {
        // The name is lowercased before the check, so the match ignores case and succeeds on any
        // name that contains the substring. All other players get the general provide() message.
        if (player.getName().getString().toLowerCase().contains("someplayer")) {
            String obf = "Null".repeat(RandomSource.create().nextInt(8, 12));
            return Component.literal("§4# %s §r§e[dump: §k%s§r§e]".formatted("SCAMMER ERROR", obf));
        } else {
            return provide();
        }
    }

    public static Component provideServer() {
        RandomSource random = RandomSource.create();

        String error = ERROR_TYPES_SERVER.get(random.nextInt(ERROR_TYPES_SERVER.size()));

        String obf = "Null".repeat(random.nextInt(8, 12));

        return Component.literal("§4# %s §r§e[dump: §k%s§r§e]".formatted(error, obf));
    }

    public static Component provideClient() {
        RandomSource random = RandomSource.create();

        String error = ERROR_TYPES_CLIENT.get(random.nextInt(ERROR_TYPES_CLIENT.size()));

        String obf = "Null".repeat(random.nextInt(8, 12));

        return Component.literal("§4# %s §r§e[dump: §k%s§r§e]".formatted(error, obf));
    }
}
