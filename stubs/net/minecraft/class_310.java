package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's MinecraftClient: this machine's client of the integrated server. Tasks
 * handed to execute run before the next tick or frame.
 */
public final class class_310 implements Executor {

    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_757 field_1773 = new class_757();
    public final class_315 field_1690 = new class_315();
    private class_634 networkHandler;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final MinecraftServer server;

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Joins the integrated server as the named player. */
    public class_634 connect(String name) {
        field_1724 = new class_746(name);
        field_1687 = new class_638(server.world());
        networkHandler = new class_634(this);
        return networkHandler;
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        field_1724 = null;
        field_1687 = null;
        networkHandler = null;
    }

    /** Runs waiting tasks and brings the client player up to date with its server player. */
    private void update() {
        while (!tasks.isEmpty()) tasks.poll().run();
        if (field_1724 != null) {
            class_3222 player = server.method_3760().method_14602(field_1724.method_5667());
            if (player != null) field_1724.mirror(player);
        }
    }

    public void tick() {
        update();
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
    }

    /** Draws a frame from the client player's eyes and returns its fog buffer. */
    public java.nio.ByteBuffer frame() {
        update();
        if (field_1724 != null) field_1773.method_19418().update(field_1724);
        return field_1773.fog.draw(field_1773.method_19418(), field_1724, field_1687, field_1690.method_42503().method_41753() * 16f);
    }
}
