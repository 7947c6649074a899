/*
 * Targets SharedConstants but adds, overwrites and injects nothing, so it changes no behaviour.
 */
package nl.valnolix.error422.mixin;

import net.minecraft.SharedConstants;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(SharedConstants.class)
public class SharedConstantsMixin {
}
