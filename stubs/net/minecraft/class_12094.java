package net.minecraft;

/** Stand-in for Minecraft's permission levels; field_63198 is the operator's level 2. */
public enum class_12094 {
    field_63198(2);

    final int level;

    class_12094(int level) {
        this.level = level;
    }
}
