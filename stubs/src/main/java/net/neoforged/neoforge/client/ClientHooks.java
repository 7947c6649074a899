// Host stand-in (NeoForge 21.1).
package net.neoforged.neoforge.client;

public class ClientHooks {
    /**
     * Fixed layer count.
     */
    private static final int GUI_LAYERS = 1;

    public static float getGuiFarPlane() {
        return 1000.0F + 10000.0F * (1 + GUI_LAYERS);
    }
}
