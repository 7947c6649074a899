/*
 * Renders the bound mob with a humanoid model baked from the player model layer and a 0.4 shadow
 * radius. The texture is chosen on each lookup from Config.sillyMode, so changing that flag
 * switches skins without rebuilding the renderer, and no name label is drawn.
 */
package nl.valnolix.error422.entity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

import nl.valnolix.error422.Config;

public class TheEntityKillRenderer extends HumanoidMobRenderer<TheEntityKill, TheEntityKillModel> {
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("error422", "textures/entity/err422.png");
    public static final ResourceLocation MAID422 = ResourceLocation.fromNamespaceAndPath("error422", "textures/entity/maid422.png");

    public TheEntityKillRenderer(EntityRendererProvider.Context context) {
        super(context, new TheEntityKillModel(context.bakeLayer(ModelLayers.PLAYER)), 0.4f);
    }

    @Override
    public ResourceLocation getTextureLocation(TheEntityKill entity) {
        return Config.sillyMode ? MAID422 : TEXTURE;
    }

    @Override
    protected boolean shouldShowName(TheEntityKill entity) {
        return false;
    }
}
