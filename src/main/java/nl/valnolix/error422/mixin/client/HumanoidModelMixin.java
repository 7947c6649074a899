/*
 * Hides the head of player models. When the model's runtime class is exactly PlayerModel,
 * headParts returns an empty list and bodyParts returns only the body, arms and legs.
 */
package nl.valnolix.error422.mixin.client;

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

    @Inject(
            method = "headParts",
            at = @At("RETURN"),
            cancellable = true
    )
    protected void headParts(CallbackInfoReturnable<Iterable<ModelPart>> cir) {
        // Exact class check, so subclasses of PlayerModel and other humanoid models keep their
        // vanilla parts.
        if (((Object) this).getClass() == PlayerModel.class) {
            cir.setReturnValue(Collections.emptyList());
        }
    }

    @Inject(
            method = "bodyParts",
            at = @At("RETURN"),
            cancellable = true
    )
    public void bodyParts(CallbackInfoReturnable<Iterable<ModelPart>> cir) {
        if (((Object) this).getClass() == PlayerModel.class) {
            // Replaces the result with a fixed list of the five shadowed parts.
            cir.setReturnValue(ImmutableList.of(this.body, this.rightArm, this.leftArm, this.rightLeg, this.leftLeg));
        }
    }
}
