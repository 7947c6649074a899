// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.screens;

import net.minecraft.resources.ResourceLocation;

public class LoadingOverlay {
    static final ResourceLocation MOJANG_STUDIOS_LOGO_LOCATION = ResourceLocation.withDefaultNamespace("textures/gui/title/mojangstudios.png");
}
