// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.gui.screens.worldselection;

public class WorldCreationUiState {
    private String name = "";
    private String targetFolder = "";

    public void setName(String name) {
        this.name = name;
        this.targetFolder = this.findResultFolder(name);
        this.onChanged();
    }

    protected String findResultFolder(String name) {
        // Unlike the real method, existing save folders are not avoided here.
        String folder = name.replaceAll("[./\\\\:*?\"<>|]", "_").trim();
        return folder.isEmpty() ? "World" : folder;
    }

    public void onChanged() {
    }

    public String getName() {
        return this.name;
    }

    public String getTargetFolder() {
        return this.targetFolder;
    }
}
