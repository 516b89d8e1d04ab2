// Stand-in for Minecraft's recipe book entry: what a recipe shows and needs.
package net.minecraft.world.item.crafting.display;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public record RecipeDisplayEntry(RecipeDisplayId id, Recipe recipe) {
    /**
     * Ignores the context here, while Minecraft resolves the result display through it.
     */
    public List<ItemStack> resultItems(ContextMap context) {
        return List.of(new ItemStack(recipe.result(), recipe.count()));
    }

    public Optional<List<Ingredient>> craftingRequirements() {
        return Optional.of(recipe.ingredients());
    }
}
