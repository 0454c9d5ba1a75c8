package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

/** Stand-in for Fabric API's client tick events. */
public final class ClientTickEvents {
    public static final Event<StartTick> START_CLIENT_TICK = new Event<>(listeners -> client ->
            listeners.forEach(l -> l.onStartTick(client)));

    private ClientTickEvents() {}

    @FunctionalInterface
    public interface StartTick {
        void onStartTick(class_310 client);
    }
}
