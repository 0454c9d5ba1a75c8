package net.minecraft;

/** Stand-in for Minecraft's GameRenderer: the camera and the fog renderer. */
public final class class_757 {

    private final class_4184 camera = new class_4184();
    public final class_758 fog = new class_758();

    public class_4184 method_19418() {
        return camera;
    }
}
