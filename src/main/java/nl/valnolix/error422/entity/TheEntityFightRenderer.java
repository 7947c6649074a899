/*
 * Draws the fight boss on the baked player model through the humanoid mob renderer, with a 0.4
 * shadow radius. Its texture follows Config.sillyMode on each call, so toggling that flag swaps
 * skins at once.
 */
package nl.valnolix.error422.entity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

import nl.valnolix.error422.Config;

public class TheEntityFightRenderer extends HumanoidMobRenderer<TheEntityFight, TheEntityFightModel> {
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("error422", "textures/entity/err422.png");
    public static final ResourceLocation MAID422 = ResourceLocation.fromNamespaceAndPath("error422", "textures/entity/maid422.png");

    public TheEntityFightRenderer(EntityRendererProvider.Context context) {
        // The player layer fixes the skin layout that both textures must follow.
        super(context, new TheEntityFightModel(context.bakeLayer(ModelLayers.PLAYER)), 0.4f);
    }

    @Override
    public ResourceLocation getTextureLocation(TheEntityFight entity) {
        return Config.sillyMode ? MAID422 : TEXTURE;
    }
}
