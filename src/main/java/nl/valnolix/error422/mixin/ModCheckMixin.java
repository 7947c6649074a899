/*
 * Makes the game never report itself as modified, whatever the vanilla brand check would find.
 */
package nl.valnolix.error422.mixin;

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
