/*
 * Registers the mod's content with NeoForge during mod loading. It adds the custom events
 * registry, eight server-to-client payloads, renderers and attribute sets for three entity types,
 * and a dedicated buffer for one render type. Each handler is a static method that NeoForge calls
 * when the matching event fires on the mod bus for the "error422" mod. The methods share no state
 * and do not call each other. Renderer and buffer handlers are limited to the client, while
 * registry, payload and attribute registration run on both sides.
 */
package nl.valnolix.error422;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterRenderBuffersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NewRegistryEvent;

import nl.valnolix.error422.entity.Err422Entities;
import nl.valnolix.error422.entity.TheEntityCrashRenderer;
import nl.valnolix.error422.entity.TheEntityFightRenderer;
import nl.valnolix.error422.entity.TheEntityKillRenderer;
import nl.valnolix.error422.idk.ErrRenderTypes;
import nl.valnolix.error422.net.PacketCrashGame;
import nl.valnolix.error422.net.PacketEnforceCaveNoise;
import nl.valnolix.error422.net.PacketNotifyErrScreen;
import nl.valnolix.error422.net.PacketPlaySFX1;
import nl.valnolix.error422.net.PacketPush;
import nl.valnolix.error422.net.PacketSyncCrashOrKill;
import nl.valnolix.error422.net.PacketSyncStackSize;
import nl.valnolix.error422.net.PacketUpdatePhaseState;

@EventBusSubscriber(modid = "error422", bus = EventBusSubscriber.Bus.MOD)
public class Err422ModEventBus {
    @SubscribeEvent
    public static void registerRegistries(NewRegistryEvent event) {
        // Registering the registry here is what makes it exist before content is added to it; its
        // onAdd and onClear hooks keep the total event weight.
        event.register(Err422Registries.EVENTS_REGISTRY);
    }

    @SubscribeEvent
    public static void registerPackets(RegisterPayloadHandlersEvent event) {
        // The version string "1" is compared between client and server during network negotiation,
        // so changing it makes builds with different values unable to exchange these payloads.
        PayloadRegistrar registrar = event.registrar("1");
        // Each call ties a payload type to its stream codec and to a handler that just calls the
        // payload's own handle method; playToClient means only the server may send these, so the
        // server gets no handler for them.
        registrar.playToClient(
                PacketCrashGame.TYPE,
                PacketCrashGame.STREAM_CODEC,
                (payload, context) -> payload.handle(context)
        );
        registrar.playToClient(
                PacketEnforceCaveNoise.TYPE,
                PacketEnforceCaveNoise.STREAM_CODEC,
                (payload, context) -> payload.handle(context)
        );
        registrar.playToClient(
                PacketNotifyErrScreen.TYPE,
                PacketNotifyErrScreen.STREAM_CODEC,
                (payload, context) -> payload.handle(context)
        );
        registrar.playToClient(
                PacketPlaySFX1.TYPE,
                PacketPlaySFX1.STREAM_CODEC,
                (payload, context) -> payload.handle(context)
        );
        registrar.playToClient(
                PacketPush.TYPE,
                PacketPush.STREAM_CODEC,
                (payload, context) -> payload.handle(context)
        );
        registrar.playToClient(
                PacketSyncCrashOrKill.TYPE,
                PacketSyncCrashOrKill.STREAM_CODEC,
                (payload, context) -> payload.handle(context)
        );
        registrar.playToClient(
                PacketSyncStackSize.TYPE,
                PacketSyncStackSize.STREAM_CODEC,
                (payload, context) -> payload.handle(context)
        );
        registrar.playToClient(
                PacketUpdatePhaseState.TYPE,
                PacketUpdatePhaseState.STREAM_CODEC,
                (payload, context) -> payload.handle(context)
        );
    }

    /**
     * Limited to the client because renderer classes and render events exist only there.
     */
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() resolves the deferred entity type, so entity registration must already have run;
        // by the time renderers are registered it has.
        event.registerEntityRenderer(Err422Entities.THE_ENTITY_CRASH.get(), TheEntityCrashRenderer::new);
        event.registerEntityRenderer(Err422Entities.THE_ENTITY_KILL.get(), TheEntityKillRenderer::new);
        event.registerEntityRenderer(Err422Entities.THE_ENTITY_FIGHT.get(), TheEntityFightRenderer::new);
    }

    @SubscribeEvent
    public static void createEntityAttributes(EntityAttributeCreationEvent event) {
        // This entity starts from the plain living-entity attributes rather than the mob set, and
        // ATTACK_SPEED is added with no value, so it takes that attribute's default.
        event.put(Err422Entities.THE_ENTITY_CRASH.get(), LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1)
                .add(Attributes.MOVEMENT_SPEED, 0.1f)
                .add(Attributes.ATTACK_SPEED)
                .build());
        // The mob attribute set already holds follow range and health; adding them again here
        // overrides the defaults, giving 422 health and a follow range of 1024 blocks with 10
        // attack damage.
        event.put(Err422Entities.THE_ENTITY_KILL.get(), PathfinderMob.createMobAttributes()
                .add(Attributes.ATTACK_DAMAGE, 10)
                .add(Attributes.MOVEMENT_SPEED, 1)
                .add(Attributes.ATTACK_SPEED, 2.5)
                .add(Attributes.MAX_HEALTH, 422)
                .add(Attributes.FOLLOW_RANGE, 1024)
                .build());
        // Same health, range and attack speed as the kill entity, but 2.5 damage and speed 0.3
        // instead of 10 and 1.
        event.put(Err422Entities.THE_ENTITY_FIGHT.get(), PathfinderMob.createMobAttributes()
                .add(Attributes.ATTACK_DAMAGE, 2.5)
                .add(Attributes.MOVEMENT_SPEED, 0.3f)
                .add(Attributes.ATTACK_SPEED, 2.5)
                .add(Attributes.MAX_HEALTH, 422)
                .add(Attributes.FOLLOW_RANGE, 1024)
                .build());
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void renderBufferSilliness(RegisterRenderBuffersEvent event) {
        // Gives the REPLACEMENT render type its own fixed buffer taken from
        // ErrRenderTypes.RENDER_BUFFERS, so geometry drawn with it is batched separately instead
        // of sharing a generic buffer.
        event.registerRenderBuffer(
                ErrRenderTypes.REPLACEMENT,
                ErrRenderTypes.RENDER_BUFFERS.fixedBufferPack().buffer(ErrRenderTypes.REPLACEMENT)
        );
    }
}
