package net.minecraft;

/** Stand-in for Minecraft's DamageType; damage types are known by their keys in class_8111. */
public final class class_8110 {
    private class_8110() {}
}
