package net.minecraft;

/** Stand-in for Minecraft's StatusEffect, known by its name. */
public record class_1291(String name) {}
