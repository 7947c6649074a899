/*
 * Makes every TooltipFlag.Default report itself as not advanced, whatever setting it was created
 * with.
 */
package nl.valnolix.error422.mixin;

import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(TooltipFlag.Default.class)
public class TooltipFlag$DefaultMixin {
    @Overwrite
    public boolean isAdvanced() {
        return false;
    }
}
