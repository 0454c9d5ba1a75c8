package net.minecraft;

/** Stand-in for Minecraft's GameOptions: the camera perspective and the view distance in chunks. */
public class class_315 {

    private class_5498 field_26677 = class_5498.field_26664;
    private final class_7172<Integer> viewDistance = new class_7172<>(12);

    public class_5498 method_31044() {
        return field_26677;
    }

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }

    public void setPerspective(class_5498 perspective) {
        field_26677 = perspective;
    }
}
