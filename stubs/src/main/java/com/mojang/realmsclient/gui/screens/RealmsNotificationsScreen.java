// Host stand-in (Realms client).
package com.mojang.realmsclient.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class RealmsNotificationsScreen extends Screen {
    private static final ResourceLocation NEWS_SPRITE = ResourceLocation.withDefaultNamespace("icon/news");

    public RealmsNotificationsScreen() {
        super(Component.literal("Realms notifications"));
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Always draws the news sprite; Minecraft's screen draws it only when Realms news is
        // pending.
        guiGraphics.blitSprite(NEWS_SPRITE, this.width / 2 + 80, this.height / 4 + 100, 14, 14);
    }
}
