package net.minecraft;

/** Stand-in for Minecraft's CommandRegistryAccess, handed to command registration; nothing here reads registries through it. */
public final class class_7157 {}
