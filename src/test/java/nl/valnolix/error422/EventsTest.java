/*
 * Exercises the mod's events against the single game booted by Game. Each test starts from
 * Game.reset and then triggers an event in one of two ways: typing the force_event command as the
 * player, or calling occur on a registry entry. It then inspects the world, the player's
 * inventory, the client or the packets sent. Trackers are reached by reflection into
 * EventManager's private maps, so their countdowns can be made due on the next tick. Several
 * checks accept a band rather than an exact value because the events pick positions, effects and
 * amounts at random.
 */
package nl.valnolix.error422;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import nl.valnolix.error422.events.EventErrScreen;
import nl.valnolix.error422.newsys.event.CountDown;
import nl.valnolix.error422.newsys.event.EventManager;
import nl.valnolix.error422.newsys.event.LevelEventTracker;
import nl.valnolix.error422.newsys.event.PlayerEventTracker;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EventsTest {
    @BeforeEach
    void reset() {
        Game.reset();
    }

    /**
     * Builds the command "/error422 force_event <kind> error422:<id>", where kind is "global" or
     * "local" in these tests and the id is put in the mod namespace so it names a registry key.
     * Game.type runs one client tick, so the event has run by the time this returns.
     */
    private static void force(String kind, String id) {
        Game.type("/error422 force_event " + kind + " error422:" + id);
    }

    @Test
    void trackersTheGameCreatedFireReadyEventsOfTheirPhaseAndRestart() {
        EventManager manager = EventManager.manager();
        // The map is private and typed by the game, so it is read through Game.get and cast
        // unchecked; the host player's tracker is looked up by the player object.
        PlayerEventTracker tracker = ((Map<?, PlayerEventTracker>) Game.get(manager, "playerEventTrackers")).get(Game.player());
        CountDown dump = tracker.trackers.get(EventManager.LOCAL_EVENT_REGISTRY.get(ResourceLocation.parse("error422:error_dump")));
        CountDown screen = tracker.trackers.get(EventManager.LOCAL_EVENT_REGISTRY.get(ResourceLocation.parse("error422:err_screen")));
        // A ticker of 1 makes both countdowns due on the very next tick. After firing, a countdown
        // must be re-armed from its interval, which the asserts below check.
        dump.ticker = screen.ticker = 1;
        int chat = Game.sent(Game.player(), ClientboundSystemChatPacket.class).size();
        Game.ticks(1);
        // Exactly one more system chat packet, and no error screen left in errScreenMap, after the
        // single tick with both countdowns due.
        assertEquals(chat + 1, Game.sent(Game.player(), ClientboundSystemChatPacket.class).size());
        assertTrue(EventErrScreen.errScreenMap.isEmpty());
        // The dump countdown is re-rolled into [minTickDelay, maxTickDelay); the screen countdown
        // is only checked against its lower bound.
        assertTrue(dump.ticker >= dump.interval.minTickDelay && dump.ticker < dump.interval.maxTickDelay);
        assertTrue(screen.ticker >= screen.interval.minTickDelay);
        LevelEventTracker level = ((Map<?, LevelEventTracker>) Game.get(manager, "levelEventTrackers")).get(Game.overworld());
        // Makes every level-wide countdown of the overworld due at once.
        level.trackers.values().forEach(c -> c.ticker = 1);
        long time = Game.overworld().getDayTime();
        Game.ticks(1);
        // Day time moves by the ordinary single tick, and the player gets one further chat packet
        // from the level events.
        assertEquals(time + 1, Game.overworld().getDayTime());
        assertEquals(chat + 2, Game.sent(Game.player(), ClientboundSystemChatPacket.class).size());
    }

    @Test
    void timeChangeMovesHalfADay() {
        long time = Game.overworld().getDayTime();
        force("global", "time_change");
        // The shift may go either way, so only its size is checked: +12000 and -12000 both pass.
        assertEquals(12000, Math.abs(Game.overworld().getDayTime() - time));
    }

    @Test
    void errScreenNotifiesTheClientAndShufflesTheInventoryUntilItEnds() {
        ServerPlayer player = Game.player();
        // Four distinct stacks in slots 0 to 3, so a reordering of the inventory can be detected.
        List<ItemStack> stacks = List.of(new ItemStack(Items.STONE), new ItemStack(Items.GLASS), new ItemStack(Items.CACTUS, 5), new ItemStack(Items.LILY_PAD, 2));
        for (int i = 0; i < stacks.size(); i++) player.getInventory().items.set(i, stacks.get(i));
        force("local", "err_screen");
        // The client side learns of the screen through this duration, which is set to 199 by the
        // time the command's tick finishes.
        assertEquals(199, Err422Client.errScreenDuration);
        List<ItemStack> before = new ArrayList<>(player.getInventory().items);
        Game.ticks(1);
        assertNotEquals(before, player.getInventory().items);
        // Order changes but the set of stacks stays equal, so the event only moves stacks between
        // slots and never adds or drops any.
        assertEquals(new HashSet<>(before), new HashSet<>(player.getInventory().items));
        // 199 more ticks, 200 in all, bring the event to its end, and the player's entry must be
        // gone from errScreenMap.
        Game.ticks(199);
        assertFalse(EventErrScreen.errScreenMap.containsKey(player));
        before = new ArrayList<>(player.getInventory().items);
        Game.ticks(1);
        // Once the entry is gone, a further tick leaves the slot order untouched.
        assertEquals(before, player.getInventory().items);
    }

    @Test
    void errorDumpNamesScammers() {
        // A second player is joined under a fixed name, so that the dump is aimed at someone other
        // than the host.
        ServerPlayer scammer = Game.join("TheSomePlayer");
        EventManager.LOCAL_EVENT_REGISTRY.get(ResourceLocation.parse("error422:error_dump")).occur(scammer);
        // Only the fixed prefix of the last chat packet is compared; whatever follows it is not
        // checked.
        assertTrue(Game.sent(scammer, ClientboundSystemChatPacket.class).getLast().content().getString().startsWith("§4# SCAMMER ERROR §r§e[dump: §k"));
    }

    @Test
    void lightningStrikesTenToTwentyNineBlocksAway() {
        Vec3 pos = Game.player().position();
        force("local", "lightning");
        // Takes the first lightning bolt in the overworld and fails if the event spawned none.
        LightningBolt bolt = (LightningBolt) Game.overworld().getAllEntities().stream().filter(e -> e instanceof LightningBolt).findFirst().orElseThrow();
        Vec3 d = bolt.position().subtract(pos);
        // Each horizontal offset must lie in [10, 30) and the vertical offset within 2 blocks. The
        // offset vector is given as the failure message.
        assertTrue(Math.abs(d.x()) >= 10 && Math.abs(d.x()) < 30 && Math.abs(d.z()) >= 10 && Math.abs(d.z()) < 30 && Math.abs(d.y()) <= 2, d.toString());
    }

    @Test
    void fireCatchesAboutOneFreeCellInFiveWithinEightBlocks() {
        BlockPos origin = Game.player().blockPosition();
        force("local", "fire");
        int fires = 0;
        int free = 0;
        // Scans a 21-block cube around where the player stood when the event ran.
        for (int x = -10; x <= 10; x++) {
            for (int y = -10; y <= 10; y++) {
                for (int z = -10; z <= 10; z++) {
                    boolean fire = Game.overworld().getBlockState(origin.offset(x, y, z)).is(Blocks.FIRE);
                    // Cells farther than 8 blocks (squared distance over 64) or below y 64 must
                    // hold no fire. Every other cell counts toward free, whatever it contains.
                    if (x * x + y * y + z * z > 64 || origin.getY() + y < 64) assertFalse(fire);
                    else {
                        free++;
                        if (fire) fires++;
                    }
                }
            }
        }
        // Fire must cover more than a tenth and less than three tenths of the counted cells. With
        // integer division, 1000 counted cells need 101 to 299 fires.
        assertTrue(fires > free / 10 && fires < free * 3 / 10, fires + " of " + free);
    }

    @Test
    void randomEffectLastsOneHundredToFiveHundredTicks() {
        force("local", "random_effect");
        MobEffectInstance effect = Game.player().getActiveEffects().iterator().next();
        // Takes the first active effect and requires a duration in [99, 500) and an amplifier from
        // 0 to 2.
        assertTrue(effect.getDuration() >= 99 && effect.getDuration() < 500 && effect.getAmplifier() >= 0 && effect.getAmplifier() <= 2);
    }

    @Test
    void glassBreakDestroysGlassWithoutDropsOrPlaysCaveNoise() {
        ServerLevel level = Game.overworld();
        // A glass block placed 8 blocks out on x and z and 4 above the player; flag 3 makes the
        // change update neighbours and clients.
        BlockPos glass = Game.player().blockPosition().offset(8, 4, -8);
        level.setBlock(glass, Blocks.GLASS.defaultBlockState(), 3);
        force("local", "glass_break");
        assertTrue(level.getBlockState(glass).isAir());
        // The glass must be gone without leaving any item entity in the level.
        assertTrue(level.getAllEntities().stream().noneMatch(e -> e instanceof ItemEntity));
        // A pane placed 8 blocks lower must also be removed, so panes count as well as full glass.
        level.setBlock(glass.offset(0, -8, 0), Blocks.GLASS_PANE.defaultBlockState(), 3);
        force("local", "glass_break");
        assertTrue(level.getBlockState(glass.offset(0, -8, 0)).isAir());
        // Records how many sounds have been played so far; with both pieces of glass gone, the
        // next forced event must play the cave ambient sound next.
        int sounds = Game.MC.getSoundManager().played.size();
        force("local", "glass_break");
        assertEquals("minecraft:ambient.cave", Game.MC.getSoundManager().played.get(sounds).getLocation().toString());
    }

    @Test
    void pushMovesTheClientPlayer() {
        Vec3 before = Game.MC.player.getDeltaMovement();
        force("local", "push");
        Vec3 push = Game.MC.player.getDeltaMovement().subtract(before);
        // The push adds exactly 0.1 upward and 0.4 horizontally in some direction; the tolerance
        // only absorbs rounding.
        assertEquals(0.1, push.y(), 1e-9);
        assertEquals(0.4, Math.hypot(push.x(), push.z()), 1e-9);
    }

    @Test
    void lavaReplacesNearbyWater() {
        ServerLevel level = Game.overworld();
        // One water block is 8 out on x and z and 4 down; the other is 9 out on x at the player's
        // height. Only the first is replaced by lava.
        BlockPos near = Game.player().blockPosition().offset(-8, -4, 8);
        BlockPos far = Game.player().blockPosition().offset(9, 0, 0);
        level.setBlock(near, Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(far, Blocks.WATER.defaultBlockState(), 3);
        force("local", "lava");
        assertTrue(level.getBlockState(near).is(Blocks.LAVA));
        assertTrue(level.getBlockState(far).is(Blocks.WATER));
    }
}
