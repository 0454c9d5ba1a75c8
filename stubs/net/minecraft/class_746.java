package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's ClientPlayerEntity: mirrors the server's player of the same name. */
public final class class_746 extends class_1657 {

    public class_746(String name) {
        super(name);
    }

    /** Takes the server player's position, look, inventory (and so hands) and effects. */
    public void mirror(class_3222 player) {
        x = player.x;
        y = player.y;
        z = player.z;
        yaw = player.yaw;
        pitch = player.pitch;
        inventory = player.method_31548();
        effects.clear();
        for (class_1293 effect : player.effects()) effects.put(effect.effect, effect);
    }
}
