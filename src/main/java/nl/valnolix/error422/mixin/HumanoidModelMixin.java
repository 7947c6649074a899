/*
 * Hides the head of exact PlayerModel instances and limits their body parts to the torso, arms and
 * legs. Both hooks replace the returned list after vanilla has built it, so any extra parts
 * PlayerModel would add to these lists are not rendered through them.
 */
package nl.valnolix.error422.mixin;

import com.google.common.collect.ImmutableList;

import java.util.Collections;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HumanoidModel.class)
public class HumanoidModelMixin {
    @Shadow @Final public ModelPart body;

    @Shadow @Final public ModelPart rightArm;

    @Shadow @Final public ModelPart leftArm;

    @Shadow @Final public ModelPart rightLeg;

    @Shadow @Final public ModelPart leftLeg;

    @Inject(method = "headParts", at = @At("RETURN"), cancellable = true)
    protected void headParts(CallbackInfoReturnable<Iterable<ModelPart>> cir) {
        // The exact class check leaves other humanoid models and any subclass of PlayerModel with
        // their vanilla part lists.
        if (((Object) this).getClass() == PlayerModel.class) {
            cir.setReturnValue(Collections.emptyList());
        }
    }

    @Inject(method = "bodyParts", at = @At("RETURN"), cancellable = true)
    public void bodyParts(CallbackInfoReturnable<Iterable<ModelPart>> cir) {
        if (((Object) this).getClass() == PlayerModel.class) {
            // Only these five shadowed parts are returned, in this order; any other part of the
            // model is left out of body rendering.
            cir.setReturnValue(ImmutableList.of(body, rightArm, leftArm, rightLeg, leftLeg));
        }
    }
}
