/*
 * Carries one boolean to the receiver and, on the client, triggers either a crash noise or the
 * endgame crash effect. The codec writes and reads only that boolean, and handle branches on it.
 */
package nl.valnolix.error422.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import nl.valnolix.error422.Err422Client;
import nl.valnolix.error422.Error422;

public record PacketCrashGame(boolean soundOnly) implements CustomPacketPayload {
    public static final Type<PacketCrashGame> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("error422", "crash"));
    public static final StreamCodec<ByteBuf, PacketCrashGame> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, PacketCrashGame::soundOnly,
            PacketCrashGame::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(final IPayloadContext context) {
        // True plays only the noise and false runs the full endgame crash. Both branches check
        // Error422.dist.isClient(), so on any other side the packet does nothing.
        if (soundOnly) {
            if (Error422.dist.isClient()) Err422Client.playCrashNoise();
        } else {
            if (Error422.dist.isClient()) Err422Client.endgameCrash();
        }
    }
}
