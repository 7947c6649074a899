// Host stand-in (Minecraft 1.21.1).
package net.minecraft.server;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    private static boolean isBootstrapped;

    public static void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        // Only loads these classes; the game's bootstrap also validates and freezes registries.
        BuiltInRegistries.REGISTRY.keySet();
        SoundEvents.AMBIENT_CAVE.value();
        MobEffects.REGENERATION.value();
        Blocks.AIR.defaultBlockState();
        Items.STONE.getDefaultMaxStackSize();
        EntityType.PLAYER.fireImmune();
    }
}
