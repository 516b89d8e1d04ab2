// Stand-in for Minecraft's menu slot: one place in an array of stacks.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private final ItemStack[] items;
    private final int slot;
    public int index;

    public Slot(ItemStack[] items, int slot) {
        this.items = items;
        this.slot = slot;
    }

    public ItemStack getItem() {
        return items[slot];
    }

    public void set(ItemStack stack) {
        items[slot] = stack;
    }
}
