// Stand-in for Minecraft's crafting table screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.CraftingMenu;

public class CraftingScreen extends AbstractRecipeBookScreen<CraftingMenu> {
    public CraftingScreen(CraftingMenu menu) {
        super(menu);
    }
}
