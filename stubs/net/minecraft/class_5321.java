package net.minecraft;

/** Stand-in for Minecraft's RegistryKey: the registry's id and the value's id. */
public record class_5321<T>(class_2960 registry, class_2960 value) {

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return new class_5321<>(registry.value(), value);
    }

    /** The key of a registry itself. */
    public static <T> class_5321<class_2378<T>> ofRegistry(String name) {
        return new class_5321<>(class_2960.parse("root"), class_2960.parse(name));
    }
}
