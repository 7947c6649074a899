// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL,
    CREATIVE,
    ADVENTURE,
    SPECTATOR;

    public static GameType byName(String name) {
        for (GameType type : values()) {
            // Case-insensitive, unlike the game.
            if (type.name().equalsIgnoreCase(name)) return type;
        }
        return SURVIVAL;
    }
}
