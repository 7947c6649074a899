/*
 * Targets SharedConstants but adds no fields, methods or injections.
 */
package nl.valnolix.error422.mixin.common;

import net.minecraft.SharedConstants;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(SharedConstants.class)
public class SharedConstantsMixin {
}
