/*
 * Forces NeoForge's client tooltip flag to report non-advanced, so advanced tooltip details are
 * never requested through it.
 */
package nl.valnolix.error422.mixin.common;

import net.neoforged.neoforge.client.ClientTooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(ClientTooltipFlag.class)
public class ClientTooltipFlagMixin {
    @Overwrite
    public boolean isAdvanced() {
        return false;
    }
}
