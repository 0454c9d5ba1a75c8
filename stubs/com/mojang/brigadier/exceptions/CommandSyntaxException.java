package com.mojang.brigadier.exceptions;

/** Stand-in for Brigadier's command error; its message is shown to the command's source. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
