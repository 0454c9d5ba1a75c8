/*
 * Registers the /hunter, /survivor and /vision command trees, each gated by the same permission
 * predicate. Hunter, survivor and "vision clear" all route into apply with a different VisionMode:
 * apply stores the mode through VisionManager, messages each player, may hand out a flashlight,
 * and reports a count to the sender. "vision clearall" delegates to VisionManager.clearAll, and
 * "vision check" only reads each player's mode back to the sender.
 */
package net.fenvevo.huntfog.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.function.Predicate;

import net.minecraft.class_12087;
import net.minecraft.class_12090;
import net.minecraft.class_12094;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.fenvevo.huntfog.HuntFogConfig;
import net.fenvevo.huntfog.ModItems;
import net.fenvevo.huntfog.VisionManager;
import net.fenvevo.huntfog.VisionMode;

/**
 * Operator commands for assigning and inspecting vision profiles:
 *
 * <pre>
 *   /hunter &lt;players&gt;
 *   /survivor &lt;players&gt;
 *   /vision clear &lt;players&gt;
 *   /vision clearall
 *   /vision check &lt;players&gt;
 * </pre>
 *
 * Permission is checked in the command's requirement, so sources that fail it don't see the
 * commands. Setting {@code requireOpForCommands} to {@code false} in the config lets everyone use them.
 */
public final class VisionCommands {

    /**
     * Built once and shared by every root command's requirement through requiresOp.
     */
    private static final class_12090 OP =
            new class_12090.class_12092(new class_12087.class_12089(class_12094.field_63198));

    private VisionCommands() {
    }

    private static Predicate<class_2168> requiresOp() {
        // The permission test is built per call, but the config is read on every test, so
        // requireOpForCommands is checked each time a source is evaluated, not only at
        // registration.
        Predicate<class_2168> opCheck = class_2170.method_71774(OP);
        return source -> !HuntFogConfig.get().requireOpForCommands || opCheck.test(source);
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("hunter")
                .requires(requiresOp())
                .then(class_2170.method_9244("players", class_2186.method_9308())
                        .executes(ctx -> apply(ctx.getSource(), class_2186.method_9312(ctx, "players"), VisionMode.HUNTER))));

        dispatcher.register(class_2170.method_9247("survivor")
                .requires(requiresOp())
                .then(class_2170.method_9244("players", class_2186.method_9308())
                        .executes(ctx -> apply(ctx.getSource(), class_2186.method_9312(ctx, "players"), VisionMode.SURVIVOR))));

        // "clear" reuses apply with NONE, so cleared players also get the "back to normal" message
        // and count in the result.
        dispatcher.register(class_2170.method_9247("vision")
                .requires(requiresOp())
                .then(class_2170.method_9247("clear")
                        .then(class_2170.method_9244("players", class_2186.method_9308())
                                .executes(ctx -> apply(ctx.getSource(), class_2186.method_9312(ctx, "players"), VisionMode.NONE))))
                .then(class_2170.method_9247("clearall")
                        .executes(ctx -> {
                            VisionManager.clearAll(ctx.getSource().method_9211());
                            ctx.getSource().method_9226(() -> class_2561.method_43470("Cleared every vision profile."), true);
                            // Reports 1 whatever the number of profiles cleared, unlike apply,
                            // which returns the player count.
                            return 1;
                        }))
                .then(class_2170.method_9247("check")
                        .then(class_2170.method_9244("players", class_2186.method_9308())
                                .executes(VisionCommands::check))));
    }

    /**
     * Returns the number of selected players, which becomes the command's result; every player
     * gets the same mode and config values.
     */
    private static int apply(class_2168 source, Collection<class_3222> players, VisionMode mode) {
        HuntFogConfig cfg = HuntFogConfig.get();
        for (class_3222 player : players) {
            VisionManager.set(player, mode);
            switch (mode) {
                case HUNTER -> player.method_7353(class_2561.method_43470(
                        "You are a HUNTER. You can see " + trim(cfg.hunterViewDistance) + " blocks."), false);
                case SURVIVOR -> {
                    player.method_7353(class_2561.method_43470(
                            "You are a SURVIVOR. You can see " + trim(cfg.survivorViewDistance)
                                    + " blocks — hold the flashlight to see further."), false);
                    // The flashlight is given only when the config allows it and no inventory slot
                    // already holds one, so repeating /survivor on the same player does not pile
                    // up flashlights.
                    if (cfg.giveFlashlightOnSurvivor && !hasFlashlight(player)) {
                        player.method_7270(new class_1799(ModItems.FLASHLIGHT));
                    }
                }
                case NONE -> player.method_7353(class_2561.method_43470("Your vision is back to normal."), false);
                default -> {
                }
            }
        }
        // Copied into final locals because the feedback supplier is a lambda; for 3 players set to
        // HUNTER the sender sees "Set 3 player(s) to hunter.".
        final int count = players.size();
        final String label = mode.name().toLowerCase();
        source.method_9226(() -> class_2561.method_43470(
                        "Set " + count + " player(s) to " + label + "."),
                true);
        return count;
    }

    /**
     * Changes nothing; it sends one line per player, such as "name -> SURVIVOR", and returns how
     * many players matched.
     */
    private static int check(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        Collection<class_3222> players = class_2186.method_9312(ctx, "players");
        for (class_3222 player : players) {
            VisionMode mode = VisionManager.get(player);
            ctx.getSource().method_9226(() -> class_2561.method_43470(
                    player.method_5477().getString() + " -> " + mode.name()), false);
        }
        return players.size();
    }

    private static boolean hasFlashlight(class_3222 player) {
        // Walks slot indexes from 0 up to the inventory's reported size, stopping at the first
        // flashlight.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_31574(ModItems.FLASHLIGHT)) return true;
        }
        return false;
    }

    /**
     * Drops the decimal part for whole values, so 15.0 prints as "15" while 7.5 stays "7.5".
     */
    private static String trim(float value) {
        return value == Math.floor(value) ? String.valueOf((int) value) : String.valueOf(value);
    }
}
