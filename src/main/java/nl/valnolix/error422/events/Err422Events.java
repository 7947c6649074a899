/*
 * Registers the spooky events in a deferred register keyed by the mod's event registry under the
 * error422 namespace. Each holder's supplier builds the event object when the registry fires, and
 * register must be given the mod event bus for any entry to exist. Registry names need not match
 * the class: lava creates EventReplaceWater.
 */
package nl.valnolix.error422.events;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import nl.valnolix.error422.Err422Registries;
import nl.valnolix.error422.newsys.ErrMessageProvider;

public class Err422Events {
    /**
     * Kept private; other code reaches the events only through the public holders below.
     */
    private static final DeferredRegister<SpookyEvent> EVENTS = DeferredRegister.create(Err422Registries.EVENTS_REGISTRY_KEY, "error422");

    public static void register(IEventBus eventBus) {
        EVENTS.register(eventBus);
    }

    public static final DeferredHolder<SpookyEvent, SpookyEvent> LIGHTNING = EVENTS.register("lightning", EventLightning::new);
    public static final DeferredHolder<SpookyEvent, SpookyEvent> ERROR_DUMP = EVENTS.register("error_dump", () -> new EventRandomErrorMessage(ErrMessageProvider.ERROR_TYPES));
    public static final DeferredHolder<SpookyEvent, SpookyEvent> RANDOM_EFFECT = EVENTS.register("random_effect", () -> new EventRandomMobEffect());
    public static final DeferredHolder<SpookyEvent, SpookyEvent> PUSH = EVENTS.register("push", () -> new EventPush());
    public static final DeferredHolder<SpookyEvent, SpookyEvent> ERR_SCREEN = EVENTS.register("err_screen", () -> new EventErrScreen());
    public static final DeferredHolder<SpookyEvent, SpookyEvent> TIME_CHANGE = EVENTS.register("time_change", () -> new EventTimeChange());
    public static final DeferredHolder<SpookyEvent, SpookyEvent> FIRE = EVENTS.register("fire", () -> new EventFire());
    public static final DeferredHolder<SpookyEvent, SpookyEvent> BREAK_GLASS = EVENTS.register("break_glass", () -> new EventBreakGlass());
    public static final DeferredHolder<SpookyEvent, SpookyEvent> LAVA = EVENTS.register("lava", () -> new EventReplaceWater());
}
