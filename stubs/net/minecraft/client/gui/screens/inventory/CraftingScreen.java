package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.CraftingMenu;

// Stand-in for Minecraft's crafting table screen.
public class CraftingScreen extends AbstractRecipeBookScreen<CraftingMenu> {
    public CraftingScreen(CraftingMenu menu) {
        super(menu);
    }
}
