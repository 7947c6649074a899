/*
 * Records whether the mod's own jar holds the entry returned by
 * BossfightSideEffects.findError422Exe, and displaysMessage reports the opposite. The flag starts
 * false, so call checkForExe before relying on isExePresent.
 */
package nl.valnolix.error422.newsys;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import nl.valnolix.error422.newsys.unsure.BossfightSideEffects;

public class BreakoutCheck {
    private static boolean isExePresent = false;
    public static final boolean censoredVersion = true;

    public static void checkForExe() {
        File file = BossfightSideEffects.findMyJar();
        if (file != null) {
            try (JarFile jar = new JarFile(file)) {
                JarEntry jentry = BossfightSideEffects.findError422Exe(jar);
                // If the jar is not found or opening it throws IOException, the flag keeps its
                // previous value. The try-with-resources block closes the jar in every case.
                isExePresent = jentry != null;
            } catch (IOException ignored) {}
        }
    }

    public static boolean isExePresent() {
        return isExePresent;
    }

    public static boolean displaysMessage() {
        return !isExePresent();
    }

    public static String getError() {
        return "[SRC.ERR NOT FOUND]";
    }
}
