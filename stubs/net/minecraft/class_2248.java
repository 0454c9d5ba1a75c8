package net.minecraft;

/** Stand-in for Minecraft's Block: an id and one default state. */
public final class class_2248 {

    private final String id;
    private final class_2680 defaultState = new class_2680(this);

    class_2248(String id) {
        this.id = id;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public String toString() {
        return id;
    }
}
