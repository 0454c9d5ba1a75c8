package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's PlayerInventory: 36 main slots (slot 0 is the selected one) and the off hand. */
public final class class_1661 {

    public static final int OFF_HAND = 36;

    final class_1799[] stacks = new class_1799[37];

    public class_1661() {
        Arrays.fill(stacks, class_1799.EMPTY);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void set(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    /** Puts the stack in the first empty main slot; false when there is none. */
    public boolean insert(class_1799 stack) {
        for (int i = 0; i < OFF_HAND; i++) {
            if (stacks[i].isEmpty()) {
                stacks[i] = stack;
                return true;
            }
        }
        return false;
    }
}
