package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's StatusEffects. */
public final class class_1294 {

    private static final Map<String, class_6880<class_1291>> BY_NAME = new HashMap<>();

    public static final class_6880<class_1291> field_5904 = of("speed");
    public static final class_6880<class_1291> field_5925 = of("night_vision");
    public static final class_6880<class_1291> field_5919 = of("blindness");
    public static final class_6880<class_1291> field_38092 = of("darkness");

    private class_1294() {}

    private static class_6880<class_1291> of(String name) {
        class_6880<class_1291> entry = new class_6880<>(new class_1291(name));
        BY_NAME.put(name, entry);
        return entry;
    }

    /**
     * Minecraft's StatusEffects has no lookup by name; here an unknown name gives null.
     */
    public static class_6880<class_1291> byName(String name) {
        return BY_NAME.get(name);
    }
}
