package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;

// Stand-in for Minecraft's crafting table menu.
public class CraftingMenu extends AbstractCraftingMenu {
    public CraftingMenu(ServerPlayer player) {
        super(player);
    }
}
