// Host stand-in (brigadier).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Takes a plain message, unlike Brigadier's exception.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
