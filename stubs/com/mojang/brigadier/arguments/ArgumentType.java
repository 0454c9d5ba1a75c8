package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for Brigadier's argument type; the stand-in parses one word. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
