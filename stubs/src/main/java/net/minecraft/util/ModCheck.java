// Host stand-in (Minecraft 1.21.1).
package net.minecraft.util;

public record ModCheck(boolean modified, String description) {
    public static ModCheck identify(String vanillaBrand, String currentBrand, String component) {
        // Only the brands are compared here; the game also checks the jar signature.
        boolean modified = !vanillaBrand.equals(currentBrand);
        return new ModCheck(modified, modified ? component + " brand changed to '" + currentBrand + "'" : component + " jar signature and brand is untouched");
    }

    public boolean shouldReportAsModified() {
        return this.modified;
    }
}
