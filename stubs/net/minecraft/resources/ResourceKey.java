package net.minecraft.resources;

// Stand-in for Minecraft's registry key.
public record ResourceKey<T>(Identifier identifier) {}
