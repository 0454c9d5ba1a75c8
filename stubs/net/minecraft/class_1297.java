package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Stand-in for Minecraft's Entity: name, offline-mode UUID, position and look (degrees). */
public abstract class class_1297 {

    private final String name;
    private final UUID uuid;
    public double x = 0.5;
    public double y = 64;
    public double z = 0.5;
    public float yaw;
    public float pitch;

    protected class_1297(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID method_5667() {
        return uuid;
    }

    public String method_5820() {
        return name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_243 method_33571() {
        return new class_243(x, y + 1.62, z);
    }

    /** The unit vector the entity looks along: yaw 0 faces +z, pitch 90 looks straight down. */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
}
