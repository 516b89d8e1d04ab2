// Stand-in for Minecraft's crafting menu: a result slot, a 3x3 grid, then the player's 36 inventory slots.
package net.minecraft.world.inventory;

import java.util.Arrays;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public abstract class AbstractCraftingMenu extends RecipeBookMenu {
    private final ItemStack[] grid = new ItemStack[9];
    private final ServerPlayer player;
    private final Slot resultSlot;
    private final List<Slot> inputGridSlots;

    protected AbstractCraftingMenu(ServerPlayer player) {
        this.player = player;
        Arrays.fill(grid, ItemStack.EMPTY);
        resultSlot = addSlot(new Slot(null, 0) {
            @Override
            public ItemStack getItem() {
                return result();
            }
        });
        for (int i = 0; i < grid.length; i++) addSlot(new Slot(grid, i));
        inputGridSlots = List.copyOf(slots.subList(1, 10));
        for (int i = 0; i < player.getInventory().items.length; i++) addSlot(new Slot(player.getInventory().items, i));
    }

    public Slot getResultSlot() { return resultSlot; }
    public List<Slot> getInputGridSlots() { return inputGridSlots; }

    // The output of the recipe whose ingredients the grid holds, one item a filled slot.
    private ItemStack result() {
        // Minecraft fills the result when the grid changes and checks shape; this recomputes on
        // each read, ignoring positions.
        List<String> held = Arrays.stream(grid).filter(stack -> !stack.isEmpty()).map(stack -> stack.getItem().name()).sorted().toList();
        for (RecipeHolder<Recipe> holder : player.level().getServer().getRecipeManager().recipes) {
            Recipe recipe = holder.value();
            if (recipe.ingredients().stream().map(ingredient -> ingredient.item().name()).sorted().toList().equals(held)) {
                return new ItemStack(recipe.result(), recipe.count());
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * Minecraft returns a post-place action, places by shape and uses the creative flag; this stub
     * returns nothing, ignores creative and fills slots in ingredient order.
     */
    @Override
    public void handlePlacement(boolean placeAll, boolean creative, RecipeHolder<?> recipe, ServerLevel level, Inventory inventory) {
        for (int i = 0; i < grid.length; i++) {
            inventory.add(grid[i]);
            if (!grid[i].isEmpty()) return; // the inventory is full: nothing is placed
            grid[i] = ItemStack.EMPTY;
        }
        List<Ingredient> ingredients = recipe.value().ingredients();
        StackedItemContents contents = new StackedItemContents();
        inventory.fillStackedContents(contents);
        int max = placeAll ? ingredients.stream().mapToInt(ingredient -> ingredient.item().maxStackSize()).min().orElse(1) : 1;
        int crafts = contents.countCrafts(ingredients, max);
        if (crafts == 0) return;
        for (int i = 0; i < ingredients.size(); i++) grid[i] = inventory.remove(ingredients.get(i).item(), crafts);
    }

    @Override
    public void fillCraftSlotsStackedContents(StackedItemContents contents) {
        for (ItemStack stack : grid) contents.accountStack(stack);
    }

    // A quick move of the result crafts again and again while the result shows something and the inventory takes it.
    public void clicked(int slotIndex, int button, ContainerInput input, ServerPlayer player) {
        // Minecraft's menu handles every slot and click kind; this stub ignores all but a quick
        // move of the result.
        if (slotIndex != resultSlot.index || input != ContainerInput.QUICK_MOVE) return;
        Inventory inventory = player.getInventory();
        for (ItemStack result = result(); !result.isEmpty(); result = result()) {
            ItemStack[] before = Arrays.stream(inventory.items).map(ItemStack::copy).toArray(ItemStack[]::new);
            if (!inventory.add(result)) {
                System.arraycopy(before, 0, inventory.items, 0, before.length);
                return;
            }
            for (ItemStack stack : grid) if (!stack.isEmpty()) stack.shrink(1);
        }
    }
}
