package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Predicate;

/** Stand-in for Minecraft's CommandManager: the dispatcher, with the vanilla /kill registered. */
public final class class_2170 {

    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        // Only /kill is registered, and only with a targets argument; Minecraft's /kill also kills
        // the source alone when no target is given.
        dispatcher.register(method_9247("kill")
                .requires(method_71774(new class_12090.class_12092(new class_12087.class_12089(class_12094.field_63198))))
                .then(method_9244("targets", class_2186.method_9308()).executes(ctx -> {
                    int count = 0;
                    for (class_3222 target : class_2186.method_9312(ctx, "targets")) {
                        target.method_64397(target.method_51469(), new class_1282(class_8111.field_44869), Float.MAX_VALUE);
                        count++;
                    }
                    final int killed = count;
                    ctx.getSource().method_9226(() -> class_2561.method_43470("Killed " + killed + " player(s)"), true);
                    return killed;
                })));
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public static Predicate<class_2168> method_71774(class_12090 check) {
        return source -> check.allows(source.level);
    }

    /** Runs a command line; a syntax error goes back to the source. */
    public void execute(class_2168 source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendError(e.getMessage());
        }
    }

    /** Stand-in for CommandManager.RegistrationEnvironment. */
    public enum class_5364 {
        INTEGRATED
    }
}
