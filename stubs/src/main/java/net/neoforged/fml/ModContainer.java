// Host stand-in (FML).
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    final List<ModConfig> configs = new ArrayList<>();

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        // The config is only listed here; the game also hands it to its config tracker.
        this.configs.add(new ModConfig(type, spec, this, this.modId + "-" + type.extension() + ".toml"));
    }
}
