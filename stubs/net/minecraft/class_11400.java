package net.minecraft;

/** Stand-in for Minecraft's FogModifier: decides whether it applies, then sets a frame's fog. */
public abstract class class_11400 {

    public abstract boolean method_42593(class_5636 submersion, class_1297 cameraEntity);

    public abstract void method_42591(class_7285 fogData, class_4184 camera, class_638 level, float renderDistance, class_9779 deltaTracker);
}
