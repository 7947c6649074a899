/*
 * Declares six sound events in the "error422" namespace through a deferred register. Each holder
 * pairs a registry name with a sound whose location has the same path. The holders only resolve
 * after register has attached the deferred register to the mod event bus and registration has run.
 * Until then, reading any holder's value fails.
 */
package nl.valnolix.error422;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class Err422SFX {
    /**
     * Holds the entries until register hands it to the mod bus; entries added after registration
     * has fired would not be registered.
     */
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "error422");

    /**
     * A fixed range of 16 means this sound is heard only within 16 blocks of its source, whatever
     * volume it is played at.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> g = SOUNDS.register(
            "g",
            () -> SoundEvent.createFixedRangeEvent(ResourceLocation.parse("error422:g"), 16f)
    );
    public static final DeferredHolder<SoundEvent, SoundEvent> g422 = SOUNDS.register(
            "g422",
            () -> SoundEvent.createFixedRangeEvent(ResourceLocation.parse("error422:g422"), 16f)
    );
    public static final DeferredHolder<SoundEvent, SoundEvent> n = SOUNDS.register(
            "n",
            () -> SoundEvent.createFixedRangeEvent(ResourceLocation.parse("error422:n"), 16f)
    );
    public static final DeferredHolder<SoundEvent, SoundEvent> th = SOUNDS.register(
            "th",
            () -> SoundEvent.createFixedRangeEvent(ResourceLocation.parse("error422:th"), 16f)
    );
    /**
     * A range of 1024 makes this sound audible far beyond the 16-block sounds above.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> te = SOUNDS.register(
            "te",
            () -> SoundEvent.createFixedRangeEvent(ResourceLocation.parse("error422:te"), 1024f)
    );
    /**
     * Created with a fixed range of 0 rather than the 16 used by most of the others.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> s = SOUNDS.register(
            "s",
            () -> SoundEvent.createFixedRangeEvent(ResourceLocation.parse("error422:s"), 0f)
    );

    /**
     * Must be called with the mod event bus during mod construction so the six sounds are
     * registered.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
