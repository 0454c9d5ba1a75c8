package net.minecraft.server;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

/** Stand-in for Minecraft's integrated server: one flat world, the players, the scoreboard and the commands. */
public final class MinecraftServer {

    private final class_3324 playerManager = new class_3324();
    private final class_269 scoreboard = new class_269();
    private final class_3218 world = new class_3218(this);
    public final class_2170 commands = new class_2170();

    /** Builds the commands (vanilla, then the mods'), then reports the server started. */
    public void start() {
        CommandRegistrationCallback.EVENT.invoker().register(commands.dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public class_269 method_3845() {
        return scoreboard;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 world() {
        return world;
    }

    /**
     * Fires only END_SERVER_TICK; Fabric on a real server also fires START_SERVER_TICK before each
     * tick's work.
     */
    public void tick() {
        for (class_3222 player : playerManager.method_14571()) player.tickEffects();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
