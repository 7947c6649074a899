/*
 * Client renderer that draws the crash entity with the baked vanilla player layer and a 0.4 shadow
 * radius. The texture is chosen from Config.sillyMode on each call, so changing that flag swaps
 * skins without rebuilding the renderer. Name tags are suppressed both here and in the entity
 * itself.
 */
package nl.valnolix.error422.entity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import nl.valnolix.error422.Config;

@OnlyIn(Dist.CLIENT)
public class TheEntityCrashRenderer extends LivingEntityRenderer<TheEntityCrash, TheEntityCrashModel> {
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("error422", "textures/entity/err422.png");
    public static final ResourceLocation MAID422 = ResourceLocation.fromNamespaceAndPath("error422", "textures/entity/maid422.png");

    public TheEntityCrashRenderer(EntityRendererProvider.Context context) {
        // Baking ModelLayers.PLAYER gives the standard player skeleton, so both textures must
        // follow the player skin layout.
        super(context, new TheEntityCrashModel(context.bakeLayer(ModelLayers.PLAYER)), 0.4f);
    }

    @Override
    public ResourceLocation getTextureLocation(TheEntityCrash entity) {
        return Config.sillyMode ? MAID422 : TEXTURE;
    }

    @Override
    protected boolean shouldShowName(TheEntityCrash entity) {
        return false;
    }
}
