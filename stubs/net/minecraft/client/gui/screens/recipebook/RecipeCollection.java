// Stand-in for Minecraft's recipe group in the book, with the entries known (selected) and affordable now (craftable).
package net.minecraft.client.gui.screens.recipebook;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;
import net.minecraft.world.item.crafting.display.RecipeDisplayId;

public class RecipeCollection {
    private final List<RecipeDisplayEntry> recipes;
    final Set<RecipeDisplayId> selected = new HashSet<>();
    final Set<RecipeDisplayId> craftable = new HashSet<>();

    public RecipeCollection(List<RecipeDisplayEntry> recipes) {
        this.recipes = recipes;
    }

    public List<RecipeDisplayEntry> getRecipes() {
        return recipes;
    }
}
