// Stand-in for Minecraft's screen of a menu with a recipe book beside it.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.world.inventory.RecipeBookMenu;

public abstract class AbstractRecipeBookScreen<T extends RecipeBookMenu> extends AbstractContainerScreen<T> {
    public final RecipeBookComponent<T> recipeBookComponent;

    protected AbstractRecipeBookScreen(T menu) {
        recipeBookComponent = new RecipeBookComponent<>(menu);
    }
}
