// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public int selected;

    public void swapPaint(double direction) {
        this.selected = Math.floorMod(this.selected - (int) Math.signum(direction), 9);
    }
}
