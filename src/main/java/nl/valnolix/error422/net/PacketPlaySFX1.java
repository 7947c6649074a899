/*
 * Payload with one flag that makes the receiving player play the sound held by Err422SFX.g. The
 * flag changes only the pitch.
 */
package nl.valnolix.error422.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import nl.valnolix.error422.Err422SFX;

public record PacketPlaySFX1(boolean highPitch) implements CustomPacketPayload {
    public static final Type<PacketPlaySFX1> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("error422", "play_sfx_1"));
    public static final StreamCodec<ByteBuf, PacketPlaySFX1> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, PacketPlaySFX1::highPitch,
            PacketPlaySFX1::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(final IPayloadContext context) {
        // Pitch is 2 when highPitch is set and 1 otherwise, while volume stays at 1. The sound is
        // fetched with get() on every handling, so it must already be registered by then.
        context.player().playSound(Err422SFX.g.get(), 1f, highPitch ? 2f : 1f);
    }
}
