/*
 * Network payload whose handler makes the player from the handling context play the vanilla cave
 * ambient sound. The codec encodes and decodes its single boolean.
 */
package nl.valnolix.error422.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PacketEnforceCaveNoise(boolean idk) implements CustomPacketPayload {
    public static final Type<PacketEnforceCaveNoise> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("error422", "enforce_cave_noise"));
    public static final StreamCodec<ByteBuf, PacketEnforceCaveNoise> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, PacketEnforceCaveNoise::idk,
            PacketEnforceCaveNoise::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(final IPayloadContext context) {
        // Volume and pitch are both 1, so the sound plays at its default loudness and pitch. The
        // sound is taken from its holder with value() each time a packet is handled.
        context.player().playSound(SoundEvents.AMBIENT_CAVE.value(), 1f, 1f);
    }
}
