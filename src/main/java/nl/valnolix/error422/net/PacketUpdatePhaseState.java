/*
 * Sends two phase flags together and writes both into Err422PhaseManager statics in one handler.
 * The receiver therefore gets them as a pair rather than from separate packets.
 */
package nl.valnolix.error422.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import nl.valnolix.error422.Err422PhaseManager;

public record PacketUpdatePhaseState(
        boolean error422Defeat, boolean bossFightInEffect
) implements CustomPacketPayload {
    public static final Type<PacketUpdatePhaseState> TYPE = new Type<>(ResourceLocation.parse("error422:update_phase_state"));
    /**
     * Fields are written and read in this order, the defeat flag first and then the boss-fight
     * flag. Swapping the two codec entries would make each side read the other's flag.
     */
    public static final StreamCodec<ByteBuf, PacketUpdatePhaseState> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, PacketUpdatePhaseState::error422Defeat,
            ByteBufCodecs.BOOL, PacketUpdatePhaseState::bossFightInEffect,
            PacketUpdatePhaseState::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(final IPayloadContext context) {
        Err422PhaseManager.error422Defeat = error422Defeat;
        Err422PhaseManager.bossFightInEffect = bossFightInEffect;
    }
}
