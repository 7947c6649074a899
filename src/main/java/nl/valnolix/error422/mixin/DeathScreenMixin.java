/*
 * Keeps the death screen's exit buttons disabled while Err422Client.crashNoiseDuration is set,
 * even when the screen asks to enable them.
 */
package nl.valnolix.error422.mixin;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.DeathScreen;

import nl.valnolix.error422.Err422Client;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(DeathScreen.class)
public class DeathScreenMixin {
    @Shadow @Final private List<Button> exitButtons;

    @Overwrite
    public void setButtonsActive(boolean active) {
        for (Button button : this.exitButtons) {
            // A button is enabled only when the caller passes true and crashNoiseDuration is
            // false.
            button.active = active && !Err422Client.crashNoiseDuration;
        }
    }
}
