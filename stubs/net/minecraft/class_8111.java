package net.minecraft;

/** Stand-in for Minecraft's DamageTypes. */
public final class class_8111 {
    public static final class_5321<class_8110> field_44869 = class_5321.method_29179(class_7924.DAMAGE_TYPE, class_2960.parse("generic_kill"));

    private class_8111() {}
}
