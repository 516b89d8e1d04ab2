// Stand-in for Minecraft's item stack: an item and a count.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Compares only the items, unlike Minecraft, which also compares the stacks' data components.
     */
    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.item == second.item;
    }

    public Item getItem() { return item; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public int getCount() { return count; }
    public int getMaxStackSize() { return item.maxStackSize(); }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }

    public ItemStack split(int amount) {
        ItemStack part = new ItemStack(item, Math.min(amount, count));
        count -= part.count;
        return part;
    }

    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }

    @Override
    public String toString() {
        return isEmpty() ? "nothing" : item.name() + " x" + count;
    }
}
