// Host stand-in (NeoForge 21.1).
package net.neoforged.neoforge.client;

import net.minecraft.world.item.TooltipFlag;

public record ClientTooltipFlag(boolean advanced, boolean creative, boolean shiftDown, boolean controlDown, boolean altDown) implements TooltipFlag {
    @Override
    public boolean isAdvanced() {
        return this.advanced;
    }
}
