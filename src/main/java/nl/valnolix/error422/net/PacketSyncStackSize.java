/*
 * Syncs an int stack-size limit by passing it to Error422.setMaxStackSize when the packet is
 * handled. The codec carries only that int.
 */
package nl.valnolix.error422.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import nl.valnolix.error422.Error422;

public record PacketSyncStackSize(int size) implements CustomPacketPayload {
    public static final Type<PacketSyncStackSize> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("error422", "sync_stack_size"));
    public static final StreamCodec<ByteBuf, PacketSyncStackSize> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, PacketSyncStackSize::size,
            PacketSyncStackSize::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(final IPayloadContext context) {
        // The value is passed to setMaxStackSize unchanged, even when it is zero or negative, so
        // any range check is left to that method.
        Error422.setMaxStackSize(size);
    }
}
