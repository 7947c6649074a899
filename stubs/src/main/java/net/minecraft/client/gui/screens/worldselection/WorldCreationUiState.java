// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.world.level.GameType;

public class WorldCreationUiState {
    private String name = "";
    private String targetFolder = "";
    private GameType gameMode = GameType.SURVIVAL;

    public void setName(String name) {
        this.name = name;
        this.targetFolder = this.findResultFolder(name);
        this.onChanged();
    }

    protected String findResultFolder(String name) {
        String folder = name.replaceAll("[./\\\\:*?\"<>|]", "_").trim();
        return folder.isEmpty() ? "World" : folder;
    }

    public void onChanged() {
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        this.onChanged();
    }

    public GameType getGameMode() {
        return this.gameMode;
    }

    public String getName() {
        return this.name;
    }

    public String getTargetFolder() {
        return this.targetFolder;
    }
}
