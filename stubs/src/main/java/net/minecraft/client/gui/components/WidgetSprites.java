// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused) {
    public ResourceLocation get(boolean enabled, boolean focused) {
        // Disabled always gives the disabled sprite; the game's record also holds a
        // disabled-focused one.
        return enabled ? (focused ? this.enabledFocused : this.enabled) : this.disabled;
    }
}
