package net.minecraft;

/** Stand-in for Minecraft's RegistryEntry: a reference to a registered value. */
public record class_6880<T>(T value) {}
