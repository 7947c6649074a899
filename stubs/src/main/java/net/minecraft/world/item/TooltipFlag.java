// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag.Default ADVANCED = new TooltipFlag.Default(true, false);

    boolean isAdvanced();

    record Default(boolean advanced, boolean creative) implements TooltipFlag {
        @Override
        public boolean isAdvanced() {
            return this.advanced;
        }
    }
}
