/*
 * Registers three entity types under the error422 namespace through one deferred register, and
 * each builder runs only when that register fires. All three use a player-sized 0.8 by 1.8 hitbox,
 * are never written to saves and cannot be created with the summon command. The kill and fight
 * types are also immune to fire. register must be given the mod event bus before registry events
 * run, or the holders are never bound to a value.
 */
package nl.valnolix.error422.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class Err422Entities {
    private static final DeferredRegister<EntityType<?>> REGISTER = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "error422");

    public static final DeferredHolder<EntityType<?>, EntityType<TheEntityCrash>> THE_ENTITY_CRASH = REGISTER.register("the_entity_crash", () -> EntityType.Builder.<TheEntityCrash>of(TheEntityCrash::new, MobCategory.MISC)
            .clientTrackingRange(128)
            .sized(0.8f, 1.8f)
            .noSave()
            .noSummon()
            .build("error422:the_entity_crash"));
    public static final DeferredHolder<EntityType<?>, EntityType<TheEntityKill>> THE_ENTITY_KILL = REGISTER.register("the_entity_kill", () -> EntityType.Builder.<TheEntityKill>of(TheEntityKill::new, MobCategory.MISC)
            .clientTrackingRange(128)
            .sized(0.8f, 1.8f)
            .noSave()
            .noSummon()
            .fireImmune()
            .build("error422:the_entity_kill"));
    /**
     * A tracking range of 1024 keeps the fight entity synced to clients far beyond the 128 used by
     * the other two types, matching the 1024-block look range of its goals.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TheEntityFight>> THE_ENTITY_FIGHT = REGISTER.register("the_entity_fight", () -> EntityType.Builder.<TheEntityFight>of(TheEntityFight::new, MobCategory.MISC)
            .clientTrackingRange(1024)
            .sized(0.8f, 1.8f)
            .noSave()
            .noSummon()
            .fireImmune()
            .build("error422:the_entity_fight"));

    /**
     * Hooks the deferred register onto the bus so the three suppliers above run during
     * registration.
     */
    public static void register(IEventBus eventbus) {
        REGISTER.register(eventbus);
    }
}
