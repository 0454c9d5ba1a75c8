package net.minecraft;

/** Stand-in for Minecraft's FogData: the fog distances of a frame. */
public final class class_7285 {
    public float field_60582;
    public float field_60583;
    public float field_60584;
    public float field_60585;
    public float field_60099;
    public float field_60100;
}
