/*
 * Points the loading overlay's logo texture at the mod's image
 * error422:textures/gui/mojangstudios.png; @Mutable lifts the final modifier so the shadowed
 * static field can take the new value.
 */
package nl.valnolix.error422.mixin.client;

import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(LoadingOverlay.class)
public class LoadingOverlayMixin {
    @Mutable @Shadow @Final static ResourceLocation MOJANG_STUDIOS_LOGO_LOCATION
            = ResourceLocation.fromNamespaceAndPath("error422", "textures/gui/mojangstudios.png");
}
