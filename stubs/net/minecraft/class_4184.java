package net.minecraft;

/** Stand-in for Minecraft's Camera: sits at the eyes of the entity it follows. */
public final class class_4184 {

    private class_243 pos = new class_243(0, 0, 0);

    public class_243 method_71156() {
        return pos;
    }

    public void update(class_1297 entity) {
        pos = entity.method_33571();
    }
}
