/*
 * Copies one boolean from the sender into the static Err422PhaseManager.crashOrKill on the
 * receiving side, so the flag matches on both ends.
 */
package nl.valnolix.error422.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import nl.valnolix.error422.Err422PhaseManager;

public record PacketSyncCrashOrKill(boolean crashOrKill) implements CustomPacketPayload {
    public static final Type<PacketSyncCrashOrKill> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("error422", "sync_crash_kill"));
    public static final StreamCodec<ByteBuf, PacketSyncCrashOrKill> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, PacketSyncCrashOrKill::crashOrKill,
            PacketSyncCrashOrKill::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(final IPayloadContext context) {
        // The value is read through the record accessor. Every reader of Err422PhaseManager shares
        // this static, and each new packet replaces the old value with no history kept.
        Err422PhaseManager.crashOrKill = crashOrKill();
    }
}
