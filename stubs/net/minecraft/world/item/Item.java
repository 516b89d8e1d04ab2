// Stand-in for Minecraft's item, with the few items the stand-in game knows.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

/**
 * Is its own holder here, while Minecraft items sit in a separate registry holder.
 */
public record Item(String name, int maxStackSize) implements Holder<Item> {
    private static final Map<String, Item> BY_NAME = new LinkedHashMap<>();

    static {
        for (String name : "oak_log birch_log oak_planks birch_planks stick oak_sign crafting_table chest".split(" ")) {
            BY_NAME.put(name, new Item(name, name.endsWith("_sign") ? 16 : 64));
        }
    }

    public static Item byName(String name) {
        return BY_NAME.get(name);
    }

    @Override
    public Item value() {
        return this;
    }
}
