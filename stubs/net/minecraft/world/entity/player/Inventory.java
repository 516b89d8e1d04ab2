// Stand-in for Minecraft's player inventory: 36 slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    // Fills stacks of the same item first, then empty slots; the stack shrinks by what fit.
    public boolean add(ItemStack stack) {
        // Minecraft tries the selected hotbar slot and offhand first; this stub scans slots in
        // index order.
        for (boolean intoEmpty : new boolean[] {false, true}) {
            for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
                if (items[i].isEmpty() != intoEmpty || !intoEmpty && !ItemStack.isSameItemSameComponents(items[i], stack)) continue;
                if (intoEmpty) items[i] = new ItemStack(stack.getItem(), 0);
                items[i].grow(stack.split(stack.getMaxStackSize() - items[i].getCount()).getCount());
            }
        }
        return stack.isEmpty();
    }

    public ItemStack remove(Item item, int count) {
        int taken = 0;
        for (ItemStack stack : items) {
            if (stack.isEmpty() || stack.getItem() != item) continue;
            taken += stack.split(count - taken).getCount();
        }
        return new ItemStack(item, taken);
    }

    public void fillStackedContents(StackedItemContents contents) {
        for (ItemStack stack : items) contents.accountStack(stack);
    }
}
