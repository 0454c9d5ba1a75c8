package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Brigadier's dispatcher: parses a command line word by word through the literal and
 * argument nodes whose requirement the source meets, then runs the last node's command.
 */
public final class CommandDispatcher<S> {

    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> nodes = roots;
        ArgumentBuilder<S, ?> at = null;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> node : nodes) {
                if (node.getRequirement().test(source) && node.accept(word, arguments)) {
                    next = node;
                    break;
                }
            }
            if (next == null) {
                throw new CommandSyntaxException(at == null ? "Unknown or incomplete command" : "Incorrect argument for command: " + word);
            }
            at = next;
            nodes = next.getChildren();
        }
        if (at == null || at.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return at.getCommand().run(new CommandContext<>(source, arguments));
    }
}
