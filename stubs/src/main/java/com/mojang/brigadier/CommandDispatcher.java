// Host stand-in (brigadier).
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        this.root.addChild(node);
        return node;
    }

    /**
     * Splits the input on spaces, so quoted arguments are not supported as they are in Brigadier's
     * StringReader parsing.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = this.walk(input.trim().split(" +"), arguments);
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        int start = input.lastIndexOf(' ') + 1;
        SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
        Map<String, Object> arguments = new HashMap<>();
        try {
            CommandNode<S> node = start == 0 ? this.root : this.walk(input.substring(0, start).trim().split(" +"), arguments);
            if (node == null) return builder.buildFuture();
            for (CommandNode<S> child : node.getChildren()) {
                if (child.getType() == null && child.getName().startsWith(builder.getRemaining())) builder.suggest(child.getName());
                if (child.getCustomSuggestions() != null) child.getCustomSuggestions().getSuggestions(new CommandContext<>(source, arguments), builder);
            }
        } catch (CommandSyntaxException ignored) {
        }
        return builder.buildFuture();
    }

    private CommandNode<S> walk(String[] words, Map<String, Object> arguments) throws CommandSyntaxException {
        CommandNode<S> node = this.root;
        for (String word : words) {
            CommandNode<S> next = null;
            for (CommandNode<S> child : node.getChildren()) {
                if (child.getType() == null && child.getName().equals(word)) next = child;
            }
            // A failed argument parse propagates at once; Brigadier would record the error and try
            // the node's other children.
            for (CommandNode<S> child : node.getChildren()) {
                if (next == null && child.getType() != null) {
                    arguments.put(child.getName(), child.getType().parse(word));
                    next = child;
                }
            }
            if (next == null) return null;
            node = next;
        }
        return node;
    }
}
