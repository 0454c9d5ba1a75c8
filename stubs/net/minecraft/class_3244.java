package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/**
 * Stand-in for Minecraft's ServerPlayNetworkHandler: encodes each payload with its registered codec;
 * the client's own player's packets go to the client, the other players' are only encoded.
 */
public final class class_3244 implements PacketSender {

    public class_3222 player;
    private final class_634 client;

    public class_3244(class_3222 player, class_634 client) {
        this.player = player;
        this.client = client;
    }

    public class_3222 method_32311() {
        return player;
    }

    @Override
    public void sendPacket(class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        class_2540 buf = new class_2540();
        buf.writeString(id.toString());
        PayloadTypeRegistry.playS2C().codec(id).encode(buf, payload);
        System.out.println("packet " + id + " to " + player.method_5820() + " (" + buf.size() + " bytes)");
        if (client != null) client.receive(buf);
    }
}
