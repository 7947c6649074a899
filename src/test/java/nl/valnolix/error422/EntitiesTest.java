/*
 * Tests the three custom entities in a running world. The crash entity appears near its player and
 * holds eye contact until the crash delay runs out. The kill entity keeps pace with its player and
 * leaves on their death. The fight boss ramps up, takes damage, changes states, defeats or drops,
 * and survives server shutdown without a defeat. The renderers pick textures by Config.sillyMode.
 * Game.reset clears the shared phase flags before each test, and private fields are read by
 * reflection through Game.get.
 */
package nl.valnolix.error422;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.vehicle.MinecartTNT;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import nl.valnolix.error422.entity.Err422Entities;
import nl.valnolix.error422.entity.TheEntityCrash;
import nl.valnolix.error422.entity.TheEntityCrashRenderer;
import nl.valnolix.error422.entity.TheEntityFight;
import nl.valnolix.error422.entity.TheEntityFightRenderer;
import nl.valnolix.error422.entity.TheEntityKill;
import nl.valnolix.error422.entity.TheEntityKillRenderer;
import nl.valnolix.error422.net.PacketUpdatePhaseState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EntitiesTest {
    @BeforeEach
    void reset() {
        Game.reset();
    }

    private static <T extends Entity> List<T> all(Class<T> type) {
        // Every entity in the overworld of the given class, in the level's iteration order.
        return Game.overworld().getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** The yaw that faces from one point to another, as Entity.lookAt turns. */
    private static float yawTo(Vec3 from, Vec3 to) {
        // A target straight along +z gives atan2(1, 0) = 90°, and 90 − 90 gives a yaw of 0. This
        // is the angle Entity.lookAt sets.
        return (float) Math.toDegrees(Math.atan2(to.z() - from.z(), to.x() - from.x())) - 90F;
    }

    @Test
    void crashEntityStaresAtItsPlayerUntilTheCrash() {
        // crashOrKill together with phase 3 makes the next tick spawn a crash entity near the
        // player.
        Err422PhaseManager.crashOrKill = true;
        Err422PhaseManager.phase = 3;
        ServerPlayer player = Game.player();
        Game.ticks(1);
        TheEntityCrash crash = all(TheEntityCrash.class).getFirst();
        double distance = Math.hypot(crash.getX() - player.getX(), crash.getZ() - player.getZ());
        // The entity must appear between 5 and 8 blocks away horizontally, and the player is
        // turned to face its eyes.
        assertTrue(distance >= 5 && distance < 8, "distance " + distance);
        assertEquals(yawTo(player.getEyePosition(), crash.getEyePosition()), player.getYRot(), 1e-3);
        player.teleportTo(player.getX() + 3, player.getY(), player.getZ() - 2);
        Game.ticks(1);
        // After the player moves by (+3, −2), one tick later the entity has turned to face the
        // player's eyes.
        assertEquals(yawTo(crash.getEyePosition(), player.getEyePosition()), crash.getYRot(), 1e-3);
        crash.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.GLASS));
        assertTrue(crash.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        // Equipment is refused, so the head slot stays empty and all four armour slots are empty.
        assertEquals(4, ((List<ItemStack>) crash.getArmorSlots()).stream().filter(ItemStack::isEmpty).count());
        assertEquals("ERROR422", crash.getName().getString());
        crash.setCustomName(Component.literal("Named"));
        assertFalse(crash.shouldShowName());
        while (Err422PhaseManager.getCrashDelay() > 0) Game.ticks(1);
        Game.server().tickServer();
        assertEquals(Entity.RemovalReason.DISCARDED, crash.getRemovalReason());
    }

    @Test
    void killEntityHuntsItsPlayerAndLeavesWhenTheyDie() {
        ServerPlayer player = Game.player();
        TheEntityKill kill = new TheEntityKill(player);
        Game.overworld().addFreshEntity(kill);
        assertTrue(kill.fireImmune());
        Game.ticks(1);
        assertEquals(player, kill.getTarget());
        player.teleportTo(player.getX() + 40, player.getY(), player.getZ());
        Game.ticks(1);
        // After a 40-block teleport, one tick puts the entity exactly on the player's position.
        assertEquals(player.position(), kill.position());
        player.setHealth(0);
        Game.ticks(1);
        // The player's death discards the entity on the next tick.
        assertEquals(Entity.RemovalReason.DISCARDED, kill.getRemovalReason());
    }

    @Test
    void fightEntityStartsUpFightsAndDrops() {
        ServerLevel level = Game.overworld();
        ServerPlayer player = Game.player();
        TheEntityFight fight = new TheEntityFight(level);
        level.addFreshEntity(fight);
        ServerBossEvent bar = (ServerBossEvent) Game.get(fight, "bossEvent");
        assertEquals(Set.of(player), bar.getPlayers());
        assertEquals(1F, fight.getHealth());
        assertTrue(fight.isInvisible());
        // During startup the boss is invisible, starts at 1 health and refuses damage.
        assertFalse(fight.hurt(level.damageSources().playerAttack(player), 1F));
        Game.ticks(1);
        // One tick raises health from 1 to 5.22, a rise of 4.22. Startup ends at 422 health.
        assertEquals(5.22F, fight.getHealth(), 1e-4);
        while (fight.startingUp) Game.ticks(1);
        assertEquals(422F, fight.getHealth());
        assertFalse(fight.isInvisible());
        // A large changeState keeps the current state while the damage and creeper checks run.
        fight.changeState = 1000;
        assertTrue(fight.hurt(level.damageSources().playerAttack(player), 60F));
        Game.ticks(1);
        // 60 damage leaves 362 of 422 health, and the boss bar shows that fraction.
        assertEquals(362F / 422F, bar.getProgress(), 1e-4);
        Creeper creeper = all(Creeper.class).getFirst();
        // A creeper spawns exactly 4 blocks away horizontally from the boss.
        assertEquals(4, Math.hypot(creeper.getX() - fight.getX(), creeper.getZ() - fight.getZ()), 1e-6);
        TheEntityFight.State state = fight.state;
        fight.changeState = 1;
        Game.ticks(1);
        assertNotEquals(state, fight.state);
        // A changeState of 1 switches state on the next tick, and the new delay falls within the
        // new state's [min, max) range.
        assertTrue(fight.changeState >= fight.state.minChangeDelay && fight.changeState < fight.state.maxChangeDelay);
        fight.state = TheEntityFight.State.MISSILES;
        fight.changeState = 100000;
        // MISSILES is ticked until a TNT minecart appears; it must spawn exactly 30 blocks above
        // the player.
        for (int i = 0; i < 10000 && all(MinecartTNT.class).isEmpty(); i++) fight.tick();
        assertEquals(player.position().add(0, 30, 0), all(MinecartTNT.class).getFirst().position());
        fight.state = TheEntityFight.State.TROLLING;
        // TROLLING is ticked until the player has any effect, then both regeneration and nausea
        // must be present.
        for (int i = 0; i < 100000 && player.getActiveEffects().isEmpty(); i++) fight.tick();
        assertTrue(player.getEffect(MobEffects.REGENERATION) != null && player.getEffect(MobEffects.CONFUSION) != null);
        fight.hurt(level.damageSources().playerAttack(player), 1000F);
        Game.ticks(20);
        // Lethal damage kills the boss within 20 ticks, sets the defeat flag and sends the (true,
        // false) state packet.
        assertEquals(Entity.RemovalReason.KILLED, fight.getRemovalReason());
        assertTrue(Err422PhaseManager.error422Defeat);
        assertTrue(Game.sent(player, PacketUpdatePhaseState.class).contains(new PacketUpdatePhaseState(true, false)));
        // The boss leaves experience orbs worth 422 in total.
        assertEquals(422, all(ExperienceOrb.class).stream().mapToInt(ExperienceOrb::getValue).sum());
        // The item drop is random, so up to 40 new bosses are removed as KILLED until one drops
        // items. Each drop is a full stack.
        for (int i = 0; i < 40 && all(ItemEntity.class).isEmpty(); i++) new TheEntityFight(level).remove(Entity.RemovalReason.KILLED);
        assertFalse(all(ItemEntity.class).isEmpty());
        assertTrue(all(ItemEntity.class).stream().allMatch(i -> i.getItem().getCount() == i.getItem().getMaxStackSize()));
    }

    @Test
    void fightEntityRebuiltFromItsTypeShowsItsBar() {
        TheEntityFight fight = new TheEntityFight(Err422Entities.THE_ENTITY_FIGHT.get(), Game.overworld());
        Game.overworld().addFreshEntity(fight);
        // The constructor that takes an entity type also adds nearby players to the boss bar.
        assertEquals(Set.of(Game.player()), ((ServerBossEvent) Game.get(fight, "bossEvent")).getPlayers());
    }

    @Test
    void fightEntityUnloadedWithTheWorldIsNoDefeat() {
        Game.overworld().addFreshEntity(new TheEntityFight(Game.overworld()));
        // Stopping the server unloads the boss without killing it, so the defeat flag stays false.
        Game.server().stopServer();
        assertFalse(Err422PhaseManager.error422Defeat);
    }

    @Test
    void renderersAreRegisteredWithTheirTextures() {
        ServerLevel level = Game.overworld();
        List<Entity> entities = List.of(new TheEntityCrash(level, Game.player()), new TheEntityKill(Game.player()), new TheEntityFight(level));
        List<Class<?>> renderers = List.of(TheEntityCrashRenderer.class, TheEntityKillRenderer.class, TheEntityFightRenderer.class);
        for (int i = 0; i < 3; i++) {
            EntityRenderer<? super Entity> renderer = Game.MC.getEntityRenderDispatcher().getRenderer(entities.get(i));
            assertInstanceOf(renderers.get(i), renderer);
            Config.sillyMode = false;
            // Each renderer switches texture on Config.sillyMode, and the same check runs for all
            // three entities.
            assertEquals("error422:textures/entity/err422.png", renderer.getTextureLocation(entities.get(i)).toString());
            Config.sillyMode = true;
            assertEquals("error422:textures/entity/maid422.png", renderer.getTextureLocation(entities.get(i)).toString());
        }
    }
}
