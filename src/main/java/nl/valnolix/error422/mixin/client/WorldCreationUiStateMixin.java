/*
 * Replaces the world-creation name setter so the stored name is first passed through
 * Error422.hexName. The save folder is derived from that transformed name rather than the typed
 * one, and listeners are then notified through onChanged.
 */
package nl.valnolix.error422.mixin.client;

import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;

import nl.valnolix.error422.Error422;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(WorldCreationUiState.class)
public abstract class WorldCreationUiStateMixin {
    @Shadow protected abstract String findResultFolder(String name);

    @Shadow private String targetFolder;

    @Shadow private String name;

    @Overwrite
    public void setName(String name) {
        String obf = Error422.hexName(name);
        this.name = obf;
        this.targetFolder = this.findResultFolder(obf);
        this.onChanged();
    }

    @Shadow public abstract void onChanged();
}
