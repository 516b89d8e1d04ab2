package net.minecraft.world.inventory;

// Stand-in for Minecraft's kinds of slot click.
public enum ContainerInput {
    QUICK_MOVE
}
