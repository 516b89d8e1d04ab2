// Stand-in for Minecraft's kinds of slot click.
package net.minecraft.world.inventory;

public enum ContainerInput {
    QUICK_MOVE
}
