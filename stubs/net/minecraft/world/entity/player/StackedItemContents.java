// Stand-in for Minecraft's counted item stacks.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class StackedItemContents {
    private final StackedContents<Holder<Item>> raw = new StackedContents<>();

    public void accountStack(ItemStack stack) {
        // Minecraft skips damaged, enchanted or renamed stacks; this counts all.
        if (!stack.isEmpty()) raw.account(stack.getItem(), stack.getCount());
    }

    public int countCrafts(List<Ingredient> ingredients, int max) {
        return raw.tryPickAll(ingredients, max, null);
    }
}
