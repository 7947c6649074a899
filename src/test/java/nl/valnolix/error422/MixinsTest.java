/*
 * Checks the game patches the mod applies, by setting the mod's static flags and then driving the
 * client through screens, keyboard and mouse input, frames, models, blocks and entities. Results
 * are read back from buttons, drawn output, private fields and returned values. Each test starts
 * from Game.reset, and show sets a screen and runs one client tick so the screen is built and
 * drawn before any check. Random changes made only on the server are checked within bands and
 * contrasted with the client level, where they must not happen.
 */
package nl.valnolix.error422;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.client.gui.screens.AccessibilityOnboardingScreen;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.Musics;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.ClientTooltipFlag;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class MixinsTest {
    @BeforeEach
    void reset() {
        Game.reset();
    }

    /**
     * One tick after setScreen lets the screen build its widgets and draw a frame.
     */
    private static Screen show(Screen screen) {
        Game.MC.setScreen(screen);
        Game.MC.runTick();
        return screen;
    }

    private static Button button(Screen screen, String label) {
        // Finds the first button whose visible label equals the text, and fails if none does.
        return screen.renderables.stream().filter(r -> r instanceof Button b && b.getMessage().getString().equals(label)).map(r -> (Button) r).findFirst().orElseThrow();
    }

    @Test
    void inputIsDroppedWhileLocked() {
        Err422Client.errScreenDuration = 5;
        // Key 256 is the GLFW escape key, and action 1 is a press. While the error screen lasts,
        // escape opens no menu.
        Game.MC.keyboardHandler.keyPress(0, 256, 0, 1, 0);
        assertNull(Game.MC.screen);
        Err422Client.errScreenDuration = 0;
        Game.MC.keyboardHandler.keyPress(0, 256, 0, 1, 0);
        // With the lock cleared, the same press opens the pause menu, whose Back to Game button is
        // the click target below.
        Button back = button(Game.MC.screen, "Back to Game");
        // Aims 5 GUI units inside the button's corner; the values are doubled to give window
        // coordinates.
        Game.MC.mouseHandler.onMove(0, (back.getX() + 5) * 2, (back.getY() + 5) * 2);
        Err422Client.crashNoiseDuration = true;
        // The click is swallowed while the crash noise flag is set, so the pause menu stays open.
        Game.MC.mouseHandler.onPress(0, 0, 1, 0);
        assertInstanceOf(PauseScreen.class, Game.MC.screen);
        Err422Client.crashNoiseDuration = false;
        Game.MC.mouseHandler.onPress(0, 0, 1, 0);
        assertNull(Game.MC.screen);
        // With both flags set, scrolling and mouse look are ignored, so the hotbar stays on slot 0
        // and the yaw stays 0.
        Err422Client.crashNoiseDuration = Err422PhaseManager.crashOrKill = true;
        Game.MC.mouseHandler.onScroll(0, 0, 1);
        Game.MC.mouseHandler.onMove(0, 500, 500);
        assertEquals(0, Game.MC.player.getInventory().selected);
        assertEquals(0F, Game.MC.player.getYRot());
        Err422Client.crashNoiseDuration = false;
        Game.MC.mouseHandler.onScroll(0, 0, 1);
        Game.MC.mouseHandler.onMove(0, 600, 500);
        // Once the flag is cleared, one scroll step wraps the selection from slot 0 round to slot
        // 8, and mouse motion turns the player.
        assertEquals(8, Game.MC.player.getInventory().selected);
        assertTrue(Game.MC.player.getYRot() != 0F);
    }

    @Test
    void titleScreenButtonsAreBroken() {
        Screen title = show(new TitleScreen());
        assertFalse(button(title, "Quit Game").active);
        // Two buttons are relabelled with exception class names and made inactive, alongside Quit
        // Game.
        assertFalse(button(title, "java.net.SocketException").active);
        assertFalse(button(title, "java.lang.NullPointerException").active);
        assertFalse(button(title, "Language...").visible);
        assertFalse(button(title, "Accessibility Settings...").visible);
        assertNull(Game.get(title, "splash"));
        assertNull(Game.get(title, "realmsNotificationsScreen"));
        assertTrue(Game.texts().contains("§mMinecraft 1.21.1§r §4ERR422"));
        int y = button(title, "Singleplayer").getY();
        // A counter of 2 moves the title buttons down by 100 during the next tick.
        Err422Client.moveTitleButtonsDownFrames = 2;
        Game.MC.runTick();
        assertEquals(y + 100, button(title, "Singleplayer").getY());
        Config.enableMultiplayer = true;
        // A new title screen is needed because buttons are only set up when a screen is built.
        assertTrue(button(show(new TitleScreen()), "Multiplayer").active);
    }

    @Test
    void logoDropsWhileTheCounterRuns() {
        Err422Client.moveTitleButtonsDownFrames = 2;
        show(new TitleScreen());
        // While the counter runs, the logo is drawn at y 120, and the frame uses up one step of
        // the counter, going from 2 to 1.
        assertTrue(Game.drawn().stream().anyMatch(d -> d.what().equals(LogoRenderer.MINECRAFT_LOGO.toString()) && d.y() == 120));
        assertEquals(1, Err422Client.moveTitleButtonsDownFrames);
        Game.MC.setOverlay(new LoadingOverlay(Game.MC));
        Game.MC.runTick();
        // The loading overlay blits the mod's own texture instead of the game's.
        assertTrue(Game.drawn().stream().anyMatch(d -> d.kind().equals("blit") && d.what().equals("error422:textures/gui/mojangstudios.png")));
    }

    @Test
    void pauseMenuLocksLanAndTheWayOut() {
        // The LAN button is relabelled and disabled unless multiplayer is enabled; during the boss
        // fight save and quit is disabled.
        assertFalse(button(show(new PauseScreen(true)), "java.net.SocketException").active);
        Config.enableMultiplayer = true;
        assertTrue(button(show(new PauseScreen(true)), "Open to LAN").active);
        Err422PhaseManager.bossFightInEffect = true;
        assertFalse(button(show(new PauseScreen(true)), "Save and Quit to Title").active);
    }

    @Test
    void buttonsBecomeUndefinedAndQuitIsRed() {
        Screen screen = show(new PauseScreen(false));
        Button scale = new Button(10, 10, 150, 20, Component.literal("GUI Scale: Auto"), b -> {});
        Button quit = new Button(10, 40, 150, 20, Component.translatable("menu.quit"), b -> {});
        // Buttons added after the screen was built are still handled on the next frame: the GUI
        // Scale label turns into Undefined, and the quit label is drawn in pure red.
        screen.renderables.addAll(List.of(scale, quit));
        Game.MC.runTick();
        assertEquals("Undefined", scale.getMessage().getString());
        assertFalse(scale.active);
        assertTrue(Game.drawn().stream().anyMatch(d -> d.what().equals("Quit Game") && d.color() == 0xff0000));
        // With undefinedOptions off, buttons keep their labels.
        Config.undefinedOptions = false;
        Button other = new Button(10, 70, 150, 20, Component.literal("GUI Scale: 2"), b -> {});
        screen.renderables.add(other);
        Game.MC.runTick();
        assertEquals("GUI Scale: 2", other.getMessage().getString());
    }

    @Test
    void screensDrawTheBedrockBackgroundAndNeverBlurOrPause() {
        int blurs = Game.MC.gameRenderer.blurEffects;
        for (Screen screen : List.of(new AccessibilityOnboardingScreen(), new PauseScreen(false))) {
            // disconnect leaves the world and shows the given screen, so both an onboarding screen
            // and a pause menu are drawn outside a world.
            Game.MC.disconnect(screen);
            Game.MC.runTick();
            assertTrue(Game.drawn().stream().anyMatch(d -> d.what().equals("minecraft:textures/block/bedrock.png")));
            // More than 1000 single-character texts are drawn over the background, and depth
            // testing is left on.
            assertTrue(Game.texts().stream().filter(t -> t.length() == 1).count() > 1000);
            assertTrue(RenderSystem.depthTest);
        }
        // Neither screen may add a blur effect.
        assertEquals(blurs, Game.MC.gameRenderer.blurEffects);
        Err422PhaseManager.bossFightInEffect = true;
        // During the boss fight a pause menu no longer pauses the game.
        assertFalse(new PauseScreen(true).isPauseScreen());
    }

    @Test
    void musicIsReplacedAndTheTitleFixed() throws Exception {
        // The situational music is swapped for mod sounds depending on Config.disableStatic, the
        // boss fight and whether a world is loaded.
        assertEquals(Err422SFX.n, Game.MC.getSituationalMusic().getEvent());
        Config.disableStatic = true;
        assertEquals(Musics.GAME, Game.MC.getSituationalMusic());
        Err422PhaseManager.bossFightInEffect = true;
        assertEquals(Err422SFX.te, Game.MC.getSituationalMusic().getEvent());
        assertFalse(Game.MC.hasSingleplayerServer());
        assertFalse(Game.MC.getWindow().title.startsWith("Minecraft"));
        Game.MC.disconnect(new TitleScreen());
        assertEquals(Err422SFX.th, Game.MC.getSituationalMusic().getEvent());
        // Finds the injected handler by name suffix and single parameter, then calls it directly
        // with a callback that already holds SILENCE; that value must come back unchanged.
        Method handler = Arrays.stream(Minecraft.class.getDeclaredMethods()).filter(m -> m.getName().endsWith("getSituationalMusic") && m.getParameterCount() == 1).findFirst().orElseThrow();
        CallbackInfoReturnable<Music> silence = new CallbackInfoReturnable<>("getSituationalMusic", true, Error422.SILENCE);
        handler.setAccessible(true);
        handler.invoke(Game.MC, silence);
        assertEquals(Error422.SILENCE, silence.getReturnValue());
    }

    @Test
    void vhsOverlayDrawsEveryOtherRow() {
        Config.enableVHSOverlay = true;
        Game.MC.runTick();
        // Counts fills in 0x44ffffff drawn on even rows; exactly 120 are expected in one frame.
        assertEquals(120, Game.drawn().stream().filter(d -> d.kind().equals("fill") && d.color() == 0x44ffffff && d.y() % 2 == 0).count());
    }

    @Test
    void worldNamesBecomeHex() {
        WorldCreationUiState state = new WorldCreationUiState();
        state.setName("Ab");
        // Each character becomes its code in two hex digits: A is 0x41 and b is 0x62, giving
        // "4162". The target folder follows the same name.
        assertEquals("4162", state.getName());
        assertEquals("4162", state.getTargetFolder());
    }

    @Test
    void playerModelHasNoHeadParts() {
        PlayerModel<?> model = new PlayerModel<>(new EntityRendererProvider.Context().bakeLayer(ModelLayers.PLAYER), false);
        // headParts is empty, and bodyParts lists body, arms and legs in that order with no head.
        assertEquals(List.of(), ImmutableList.copyOf((Iterable<?>) Game.call(HumanoidModel.class, model, "headParts", new Class<?>[0])));
        assertEquals(List.of(model.body, model.rightArm, model.leftArm, model.rightLeg, model.leftLeg), ImmutableList.copyOf((Iterable<?>) Game.call(HumanoidModel.class, model, "bodyParts", new Class<?>[0])));
    }

    @Test
    void deathScreenKeepsItsExitsShutDuringTheCrashNoise() {
        Err422Client.crashNoiseDuration = true;
        Screen death = show(new DeathScreen(Component.literal("fell"), false));
        // More ticks than the screen waits before enabling its buttons, yet Respawn stays inactive
        // while the crash noise flag is set.
        for (int i = 0; i < 25; i++) Game.MC.runTick();
        assertFalse(button(death, "Respawn").active);
        Err422Client.crashNoiseDuration = false;
        ((DeathScreen) death).setButtonsActive(true);
        // Once the flag is cleared, setButtonsActive takes effect again.
        assertTrue(button(death, "Title Screen").active);
    }

    /**
     * Places stone through the item at x from 0 to count-1 on y 100, then counts the positions
     * that do not hold stone.
     */
    private static long placed(Level level, int count) {
        BlockItem stone = (BlockItem) Items.STONE;
        for (int i = 0; i < count; i++) stone.place(new BlockPlaceContext(level, new BlockPos(i, 100, 0)));
        return IntStream.range(0, count).filter(i -> !level.getBlockState(new BlockPos(i, 100, 0)).is(Blocks.STONE)).count();
    }

    @Test
    void serverPlacementsSometimesGoWrong() {
        long wrong = placed(Game.overworld(), 3000);
        // Of 3000 server placements, 6 to 89 must go wrong; on the client level none do.
        assertTrue(wrong > 5 && wrong < 90, "wrong " + wrong);
        assertEquals(0, placed(Game.MC.level, 1000));
    }

    @Test
    void plantsSurviveOnAnything() {
        Level level = Game.MC.level;
        BlockPos air = new BlockPos(5, 120, 5);
        for (var item : List.of(Items.CACTUS, Items.WHEAT_SEEDS, Items.LILY_PAD)) {
            // Each plant is placed in mid-air and must remain after the block under it is set to
            // air.
            assertTrue(((BlockItem) item).place(new BlockPlaceContext(level, air)));
            level.setBlock(air.below(), Blocks.AIR.defaultBlockState(), 3);
            assertFalse(level.getBlockState(air).isAir());
        }
        level.setBlock(air.below(), Blocks.FARMLAND.defaultBlockState(), 3);
        // On farmland the crop growth speed is exactly 1.0, read from the private static method.
        assertEquals(1.0F, Game.call(CropBlock.class, null, "getGrowthSpeed", new Class<?>[]{BlockState.class, BlockGetter.class, BlockPos.class}, Blocks.WHEAT.defaultBlockState(), level, air));
    }

    @Test
    void someServerCreepersHaveAShortFuse() {
        // Of 800 server creepers, 121 to 279 get a fuse of 5; every creeper made on the client
        // keeps 30.
        long quick = IntStream.range(0, 800).mapToObj(i -> new Creeper(EntityType.CREEPER, Game.overworld())).filter(c -> (int) Game.get(c, "maxSwell") == 5).count();
        assertTrue(quick > 120 && quick < 280, "quick " + quick);
        assertTrue(IntStream.range(0, 200).allMatch(i -> (int) Game.get(new Creeper(EntityType.CREEPER, Game.MC.level), "maxSwell") == 30));
    }

    @Test
    void tooltipsAreNeverAdvancedAndTheGameNeverModded() {
        // Neither the shared advanced flag nor a client flag built with advanced true reports as
        // advanced, and the game does not report itself as modified.
        assertFalse(TooltipFlag.ADVANCED.isAdvanced());
        assertFalse(new ClientTooltipFlag(true, false, false, false, false).isAdvanced());
        assertFalse(Minecraft.checkModStatus().shouldReportAsModified());
    }
}
