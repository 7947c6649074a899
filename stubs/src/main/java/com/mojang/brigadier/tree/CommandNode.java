// Host stand-in (brigadier).
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final SuggestionProvider<S> suggestions;
    private final Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, SuggestionProvider<S> suggestions, Command<S> command) {
        this.name = name;
        this.type = type;
        this.suggestions = suggestions;
        this.command = command;
    }

    public String getName() {
        return this.name;
    }

    public ArgumentType<?> getType() {
        return this.type;
    }

    public SuggestionProvider<S> getCustomSuggestions() {
        return this.suggestions;
    }

    public Command<S> getCommand() {
        return this.command;
    }

    public Collection<CommandNode<S>> getChildren() {
        return this.children.values();
    }

    /**
     * A child with the same name replaces the old one here. Brigadier instead merges the new
     * node's command and children into the existing child.
     */
    public void addChild(CommandNode<S> node) {
        this.children.put(node.name, node);
    }
}
