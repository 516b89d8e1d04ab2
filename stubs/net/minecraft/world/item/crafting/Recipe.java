// Stand-in for Minecraft's crafting recipe: shapeless, one grid slot an ingredient.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.Item;

public record Recipe(String group, List<Ingredient> ingredients, Item result, int count) {
    public PlacementInfo placementInfo() {
        return new PlacementInfo(ingredients);
    }
}
