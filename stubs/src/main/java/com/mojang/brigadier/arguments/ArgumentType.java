// Host stand-in (brigadier).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /**
     * Parses one whole word, not a StringReader.
     */
    T parse(String word) throws CommandSyntaxException;
}
