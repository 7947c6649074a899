// Host stand-in (Minecraft 1.21.1).
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class I18n {
    public static String get(String key) {
        return Language.getInstance().getOrDefault(key);
    }
}
