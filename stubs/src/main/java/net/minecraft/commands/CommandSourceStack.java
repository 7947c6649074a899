// Host stand-in (Minecraft 1.21.1).
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack implements SharedSuggestionProvider {
    private final CommandSource source;
    private final ServerLevel level;
    private final MinecraftServer server;

    public CommandSourceStack(CommandSource source, ServerLevel level, MinecraftServer server) {
        this.source = source;
        this.level = level;
        this.server = server;
    }

    public ServerLevel getLevel() {
        return this.level;
    }

    public MinecraftServer getServer() {
        return this.server;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (this.source instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * allowLogging is ignored and the message is always sent, while the game skips silent sources
     * and may echo it to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        this.source.sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        this.source.sendSystemMessage(Component.literal(message.getString()).withStyle(ChatFormatting.RED));
    }
}
