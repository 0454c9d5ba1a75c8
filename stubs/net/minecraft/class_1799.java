package net.minecraft;

/** Stand-in for Minecraft's ItemStack: an item and a count; the empty stack has no item. */
public final class class_1799 {

    public static final class_1799 EMPTY = new class_1799(null);

    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public boolean isEmpty() {
        return item == null;
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : item.toString();
    }
}
