// Stand-in for Minecraft's placement info: a recipe places when its ingredients fit the 3x3 grid.
package net.minecraft.world.item.crafting;

import java.util.List;

public record PlacementInfo(List<Ingredient> ingredients) {
    public boolean isImpossibleToPlace() {
        return ingredients.size() > 9;
    }
}
