package net.minecraft;

/** Stand-in for Minecraft's BlockState: the state of a block in the world. */
public final class class_2680 {

    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
