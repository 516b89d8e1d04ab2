// Stand-in for Minecraft's menu with a recipe book.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.item.crafting.RecipeHolder;

public abstract class RecipeBookMenu extends AbstractContainerMenu {
    /**
     * Returns nothing here, while Minecraft's version returns a post-place action.
     */
    public abstract void handlePlacement(boolean placeAll, boolean creative, RecipeHolder<?> recipe, ServerLevel level, Inventory inventory);

    public abstract void fillCraftSlotsStackedContents(StackedItemContents contents);
}
