package net.minecraft;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/** Stand-in for Minecraft's ClientPlayNetworkHandler: decodes packets and hands them to their receiver. */
public final class class_634 {

    private final class_310 client;

    public class_634(class_310 client) {
        this.client = client;
    }

    public void receive(class_2540 buf) {
        class_2960 id = class_2960.parse(buf.readString());
        ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().codec(id).decode(buf), client);
    }
}
