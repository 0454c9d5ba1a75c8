package net.minecraft;

/** Stand-in for Minecraft's RenderTickCounter, handed to fog modifiers; the stand-in draws whole ticks. */
public final class class_9779 {}
