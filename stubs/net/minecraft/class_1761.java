package net.minecraft;

/** Stand-in for Minecraft's ItemGroup (a creative tab); tabs are known by key, their entries come from events. */
public final class class_1761 {
    private class_1761() {}
}
