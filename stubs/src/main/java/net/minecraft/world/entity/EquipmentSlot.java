// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity;

/**
 * No BODY slot here, unlike the game.
 */
public enum EquipmentSlot {
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD
}
