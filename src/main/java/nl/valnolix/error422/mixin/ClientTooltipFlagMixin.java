/*
 * Forces tooltip flags to never report advanced mode, so advanced tooltip details stay hidden.
 */
package nl.valnolix.error422.mixin;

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
