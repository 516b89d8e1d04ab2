// Stand-in for Minecraft's crafting table menu.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;

public class CraftingMenu extends AbstractCraftingMenu {
    public CraftingMenu(ServerPlayer player) {
        super(player);
    }
}
