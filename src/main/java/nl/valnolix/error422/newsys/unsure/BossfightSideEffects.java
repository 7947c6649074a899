package nl.valnolix.error422.newsys.unsure;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.annotation.Nullable;

import nl.valnolix.error422.Config;
import nl.valnolix.error422.Error422;
import nl.valnolix.error422.entity.TheEntityFight;

public class BossfightSideEffects {
    /**
     * The running boss, set by its spawning constructor and cleared when it is removed.
     */
    public static TheEntityFight theGlitch;

    /**
     * The jar the mod's classes were loaded from, or null when they do not come from a jar.
     */
    @Nullable
    public static File findMyJar() {
        try {
            File file = new File(BossfightSideEffects.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return file.isFile() ? file : null;
        } catch (URISyntaxException | SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static JarEntry findError422Exe(JarFile jar) {
        return jar.stream().filter(e -> e.getName().toLowerCase(Locale.ROOT).endsWith("error422.exe")).findFirst().orElse(null);
    }

    /**
     * Runs on the BREAKOUT worker after a lost boss fight: copies the executable to the desktop,
     * unless the config forbids it or the jar holds none.
     */
    public static void onLose() {
        File file = findMyJar();
        if (!Config.extractExe || file == null) return;
        try (JarFile jar = new JarFile(file)) {
            JarEntry entry = findError422Exe(jar);
            if (entry == null) return;
            Path target = Path.of(System.getProperty("user.home"), "Desktop", Path.of(entry.getName()).getFileName().toString());
            Files.createDirectories(target.getParent());
            try (InputStream in = jar.getInputStream(entry)) {
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            Error422.LOGGER.error("Breakout failed", e);
        }
    }
}
