// Stand-in for Minecraft's ingredient: one item.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public record Ingredient(Item item) implements Predicate<Holder<Item>> {
    @Override
    public boolean test(Holder<Item> holder) {
        // Minecraft's ingredient matches any item of a set and tests item stacks; this one matches
        // a single item by identity.
        return holder.value() == item;
    }
}
