package net.minecraft;

/** Stand-in for Minecraft's ClientWorld: the integrated server's world as the client sees it. */
public final class class_638 {

    private final class_3218 world;

    public class_638(class_3218 world) {
        this.world = world;
    }

    public class_2680 method_8320(class_2338 pos) {
        return world.method_8320(pos);
    }
}
