/*
 * Sends an angle in degrees. On handling it adds a fixed-strength push to the receiving player in
 * that horizontal direction, plus a small upward lift.
 */
package nl.valnolix.error422.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PacketPush(int angle) implements CustomPacketPayload {
    public static final Type<PacketPush> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("error422", "push"));
    public static final StreamCodec<ByteBuf, PacketPush> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, PacketPush::angle,
            PacketPush::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(final IPayloadContext context) {
        // The horizontal part always has length 0.4. Angle 0 gives (0, 0.1, 0.4) and angle 90
        // gives about (0.4, 0.1, 0). Because the push is added rather than set, the player's
        // current velocity is kept.
        double sin = Math.sin(Math.toRadians(angle)) * 0.4;
        double cos = Math.cos(Math.toRadians(angle)) * 0.4;
        context.player().addDeltaMovement(new Vec3(sin, 0.1, cos));
    }
}
