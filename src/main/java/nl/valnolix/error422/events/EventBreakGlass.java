/*
 * Event, available once the phase is above zero, that breaks one random glass block or pane near
 * the player, or, if none is found, tells that player's client to force cave noise.
 */
package nl.valnolix.error422.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.network.PacketDistributor;

import nl.valnolix.error422.Err422PhaseManager;
import nl.valnolix.error422.net.PacketEnforceCaveNoise;

public class EventBreakGlass extends SpookyEvent {
    public EventBreakGlass() {
        // Weight 32 is half of DEFAULT_WEIGHT.
        super(32);
    }

    @Override
    public boolean canOccur(Player player) {
        return Err422PhaseManager.phase > 0;
    }

    @Override
    public void occur(Player player) {
        Level level = Objects.requireNonNull(player.level());
        BlockPos pos = new BlockPos(player.getBlockX(), player.getBlockY(), player.getBlockZ());
        List<BlockPos> candidates = new ArrayList<>();
        // Scans a 17 by 9 by 17 box around the player's block, 2601 positions in all.
        for (int x = -8; x <= 8; x++) {
            for (int y = -4; y <= 4; y++) {
                for (int z = -8; z <= 8; z++) {
                    BlockPos bp = pos.offset(x, y, z);
                    // Every match is collected first so that each glass position has the same
                    // chance of being picked.
                    if (level.getBlockState(bp).is(Tags.Blocks.GLASS_BLOCKS) ||
                        level.getBlockState(bp).is(Tags.Blocks.GLASS_PANES)) {
                        candidates.add(bp);
                    }
                }
            }
        }
        if (!candidates.isEmpty()) {
            RandomSource rnd = RandomSource.create();
            BlockPos bp = candidates.get(rnd.nextInt(candidates.size()));
            // false means the broken block drops nothing.
            level.destroyBlock(bp, false);
        } else {
            // When the player is not a ServerPlayer and no glass is found, nothing happens.
            if (player instanceof ServerPlayer sp) {
                PacketDistributor.sendToPlayer(sp, new PacketEnforceCaveNoise(true));
            }
        }
    }
}
