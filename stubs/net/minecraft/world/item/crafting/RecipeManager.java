// Stand-in for Minecraft's recipe manager, with the stand-in game's recipes; a recipe's display id is its index.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;
import net.minecraft.world.item.crafting.display.RecipeDisplayId;

public class RecipeManager {
    public final List<RecipeHolder<Recipe>> recipes = new ArrayList<>();

    /**
     * Builds a fixed set of six recipes, unlike Minecraft, which loads its recipes from data
     * packs.
     */
    public RecipeManager() {
        add("oak_planks", "planks", 4, "oak_log");
        add("birch_planks", "planks", 4, "birch_log");
        add("stick", "", 4, "oak_planks oak_planks");
        add("oak_sign", "", 3, "oak_planks oak_planks oak_planks oak_planks oak_planks oak_planks stick");
        add("crafting_table", "", 1, "oak_planks oak_planks oak_planks oak_planks");
        add("chest", "", 1, "oak_planks oak_planks oak_planks oak_planks oak_planks oak_planks oak_planks oak_planks");
    }

    public void add(String result, String group, int count, String ingredients) {
        List<Ingredient> needed = Arrays.stream(ingredients.split(" ")).map(name -> new Ingredient(Item.byName(name))).toList();
        recipes.add(new RecipeHolder<>(new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", result)),
                new Recipe(group, needed, Item.byName(result), count)));
    }

    public ServerDisplayInfo getRecipeFromDisplay(RecipeDisplayId id) {
        if (id.index() < 0 || id.index() >= recipes.size()) return null;
        RecipeHolder<Recipe> holder = recipes.get(id.index());
        return new ServerDisplayInfo(new RecipeDisplayEntry(id, holder.value()), holder);
    }

    public record ServerDisplayInfo(RecipeDisplayEntry display, RecipeHolder<?> parent) {}
}
