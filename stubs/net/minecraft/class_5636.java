package net.minecraft;

/** Stand-in for Minecraft's CameraSubmersionType; the stand-in's camera is never under water or lava. */
public enum class_5636 {
    field_27888
}
