/*
 * Replaces WorldCreationUiState.setName so that the typed world name is passed through
 * Error422.hexName before it is stored.
 */
package nl.valnolix.error422.mixin;

import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;

import nl.valnolix.error422.Error422;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(WorldCreationUiState.class)
public abstract class WorldCreationUiStateMixin {
    @Shadow private String targetFolder;
    @Shadow private String name;
    @Shadow protected abstract String findResultFolder(String name);
    @Shadow public abstract void onChanged();

    /**
     * Stores the world name in its Error422.hexName() form.
     */
    @Overwrite
    public void setName(String name) {
        String obf = Error422.hexName(name);
        this.name = obf;
        // The folder is resolved from the transformed name rather than the raw input so that it
        // matches the stored name. It is set before onChanged so that listeners see both values
        // updated.
        this.targetFolder = this.findResultFolder(obf);
        this.onChanged();
    }
}
