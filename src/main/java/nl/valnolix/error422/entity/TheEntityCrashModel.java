/*
 * Client-only humanoid model for the crash entity that draws through a translucent emissive render
 * type, so its texture can be see-through and is not darkened by world light.
 */
package nl.valnolix.error422.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TheEntityCrashModel extends HumanoidModel<TheEntityCrash> {
    public TheEntityCrashModel(ModelPart root) {
        super(root, RenderType::entityTranslucentEmissive);
    }
}
