/*
 * Changes client-wide behaviour: it swaps the situational music and reports no singleplayer server
 * during the boss fight. It also replaces the window title with a fixed string. Once the client is
 * constructed, it sets the window icon from the mod_resources pack, which IconSetMixin resolves to
 * the mod's icon files.
 */
package nl.valnolix.error422.mixin.client;

import com.mojang.blaze3d.platform.IconSet;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.GameConfig;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.VanillaPackResources;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.Musics;

import nl.valnolix.error422.Config;
import nl.valnolix.error422.Err422PhaseManager;
import nl.valnolix.error422.Error422;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Shadow @Final private VanillaPackResources vanillaPackResources;
    @Shadow @Final private Window window;
    @Shadow private volatile boolean pause;

    @Shadow public abstract PackRepository getResourcePackRepository();

    /**
     * Every track except SILENCE is replaced: menu music, the boss theme during the fight,
     * otherwise the default replacement unless disableStatic is set.
     */
    @Inject(method = "getSituationalMusic", at = @At("RETURN"), cancellable = true)
    public void getSituationalMusic(CallbackInfoReturnable<Music> cir) {
        // References are compared by identity, so only the exact SILENCE and MENU instances match.
        if (cir.getReturnValue() != Error422.SILENCE) {
            // The menu check comes first, so menu music is replaced even during the boss fight;
            // with disableStatic set and no fight, the vanilla choice is kept.
            if (cir.getReturnValue() == Musics.MENU) {
                cir.setReturnValue(Error422.MENU_MUSIC_REPLACEMENT);
            } else if (Err422PhaseManager.bossFightInEffect) {
                cir.setReturnValue(Error422.BOSSFIGHT_OST);
            } else if (!Config.disableStatic) {
                cir.setReturnValue(Error422.DEFAULT_MUSIC_REPLACEMENT);
            }
        }
    }

    @Inject(method = "hasSingleplayerServer", at = @At("RETURN"), cancellable = true)
    public void hasSinglePlayerServer(CallbackInfoReturnable<Boolean> cir) {
        // During the boss fight, callers are told there is no integrated server.
        if (Err422PhaseManager.bossFightInEffect) cir.setReturnValue(false);
    }

    @Overwrite
    public String createTitle() {
        // The title ignores game state such as the world or server and is always this constant.
        return "E\u0338\u0307\u0343\u030a\u0304\u033f\u0306\u0343\u0313\u034a\u0317\u033a\u0339\u032e\u0319\u033b\u0325R\u0335\u0351\u0302\u0346\u035cR\u0338\u035d\u0308\u0357\u0357\u0303\u0328\u0348\u0339\u0347\u035c\u0316\u035cO\u0335\u0302\u0312\u0311\u0357\u033d\u0358\u030f\u0351\u0304\u0353\u0322\u0349\u031e\u0327R\u0334\u0351\u0344\u0301\u0308\u0306\u030d\u0309\u031e\u0319\u0318\u03164\u0337\u033e\u031a\u0300\u035d\u0344\u0317\u0354\u032f\u031f\u03272\u0336\u0342\u0310\u0302\u030f\u033e\u030c\u033d\u0327\u031c\u033c\u031d\u032d\u033c2\u0336\u0350\u0312\u032c\u0348\u0322\u0339\u0317";
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    public void constructor(GameConfig pGameConfig, CallbackInfo ci) {
        // Runs after construction so the pack repository and window exist; the pack id
        // mod_resources is what makes IconSetMixin choose the asset-folder paths.
        PackRepository packs = Minecraft.getInstance().getResourcePackRepository();
        try (PackResources resources = packs.getPack("mod_resources").open()) {
            this.window.setIcon(resources, IconSet.RELEASE);
        } catch (Exception e) {
            System.err.println("ERR422 icon exception: " + e.getClass().getCanonicalName() + ": " + e.getLocalizedMessage());
        }
    }
}
