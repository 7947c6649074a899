/*
 * Makes the mod-status check always report the game as unmodified, which also keeps the title
 * screen's modded suffix from being appended.
 */
package nl.valnolix.error422.mixin.common;

import net.minecraft.util.ModCheck;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(ModCheck.class)
public class ModCheckMixin {
    @Overwrite
    public boolean shouldReportAsModified() {
        return false;
    }
}
