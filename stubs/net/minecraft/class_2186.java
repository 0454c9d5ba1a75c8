package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for Minecraft's EntityArgumentType for players: a player's name, or @a for everyone online. */
public final class class_2186 implements ArgumentType<String> {

    private class_2186() {}

    public static class_2186 method_9308() {
        return new class_2186();
    }

    @Override
    public String parse(String word) {
        return word;
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        String selector = ctx.getArgument(name, String.class);
        List<class_3222> players = new ArrayList<>();
        for (class_3222 p : ctx.getSource().method_9211().method_3760().method_14571()) {
            // Only @a and exact names match, while Minecraft's selectors also take @p, @s, @r, @e
            // and bracketed filters.
            if (selector.equals("@a") || p.method_5820().equals(selector)) players.add(p);
        }
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
