/*
 * Client-only humanoid model for the bound mob that draws every part with the translucent emissive
 * render type, so it shows transparency at full brightness.
 */
package nl.valnolix.error422.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TheEntityKillModel extends HumanoidModel<TheEntityKill> {
    public TheEntityKillModel(ModelPart root) {
        super(root, RenderType::entityTranslucentEmissive);
    }
}
