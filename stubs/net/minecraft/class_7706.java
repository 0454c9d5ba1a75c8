package net.minecraft;

/** Stand-in for Minecraft's ItemGroups: the creative tab keys. */
public final class class_7706 {
    public static final class_5321<class_1761> field_41060 = class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.parse("tools"));

    private class_7706() {}
}
