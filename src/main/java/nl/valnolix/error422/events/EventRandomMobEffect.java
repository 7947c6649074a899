/*
 * Always-available event that gives the player one effect picked at random from the mob effect
 * registry.
 */
package nl.valnolix.error422.events;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public class EventRandomMobEffect extends SpookyEvent {
    public EventRandomMobEffect() {
        super(DEFAULT_WEIGHT);
    }

    @Override
    public boolean canOccur(Player player) {
        return true;
    }

    @Override
    public void occur(Player player) {
        RandomSource rnd = RandomSource.create();
        Optional<Holder.Reference<MobEffect>> effectReference = BuiltInRegistries.MOB_EFFECT.getRandom(rnd);
        // getRandom is empty only for an empty registry, and then no effect is applied.
        if (effectReference.isPresent()) {
            Holder<MobEffect> effect = effectReference.get();
            player.addEffect(new MobEffectInstance(effect, 100 + rnd.nextInt(400), rnd.nextInt(3)));
        }
    }
}
