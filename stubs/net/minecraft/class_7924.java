package net.minecraft;

/** Stand-in for Minecraft's RegistryKeys. */
public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry("item");
    public static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry("item_group");
    public static final class_5321<class_2378<class_8110>> DAMAGE_TYPE = class_5321.ofRegistry("damage_type");

    private class_7924() {}
}
