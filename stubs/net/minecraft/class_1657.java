package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity: the inventory and the hands. */
public abstract class class_1657 extends class_1309 {

    protected class_1661 inventory = new class_1661();

    protected class_1657(String name) {
        super(name);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6047() {
        // Always slot 0, where Minecraft reads the selected hotbar slot.
        return inventory.method_5438(0);
    }

    public class_1799 method_6079() {
        return inventory.method_5438(class_1661.OFF_HAND);
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.insert(stack);
    }
}
