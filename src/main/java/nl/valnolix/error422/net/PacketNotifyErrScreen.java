/*
 * Passes an int duration to the client and stores it in the static Err422Client.errScreenDuration.
 * The handler only assigns that field and does no clamping or checking.
 */
package nl.valnolix.error422.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import nl.valnolix.error422.Err422Client;

public record PacketNotifyErrScreen(int duration) implements CustomPacketPayload {
    public static final Type<PacketNotifyErrScreen> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("error422","notify_err_screen")
    );
    public static final StreamCodec<ByteBuf, PacketNotifyErrScreen> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, PacketNotifyErrScreen::duration,
            PacketNotifyErrScreen::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(final IPayloadContext context) {
        // Each packet overwrites the previous value instead of adding to it, and zero or negative
        // durations are stored exactly as sent.
        Err422Client.errScreenDuration = duration;
    }
}
