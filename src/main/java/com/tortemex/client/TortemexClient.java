package com.tortemex.client;

import com.tortemex.mixin.StackedItemContentsAccessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.recipebook.RecipeCollection;
import net.minecraft.util.context.ContextMap;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;
import net.minecraft.world.item.crafting.display.RecipeDisplayId;

/**
 * Client initializer with no setup. Quantity state is static, shared by every recipe book screen,
 * and lives until reset or cleared.
 */
public class TortemexClient implements ClientModInitializer {

    // Tortemex-client state: current quantity per recipe, keyed by recipe display ID.
    private static final Map<RecipeDisplayId, Integer> scrollQuantity = new HashMap<>();

    @Override
    public void onInitializeClient() {
    }

    /**
     * The stored value is returned as-is. It is not re-clamped against the current ceiling or
     * affordability.
     */
    public static int getQuantity(RecipeDisplayId recipeId, int defaultVal) {
        return scrollQuantity.getOrDefault(recipeId, defaultVal);
    }

    public static void setQuantity(RecipeDisplayId recipeId, int qty) {
        scrollQuantity.put(recipeId, qty);
    }

    public static void resetQuantity(RecipeDisplayId recipeId) {
        scrollQuantity.remove(recipeId);
    }

    public static void clearAll() {
        scrollQuantity.clear();
    }

    /**
     * Quantity bounds computed the same way for rendering, scroll handling, and
     * shift-click dispatch — single source of truth on the resolver side.
     *
     * - perCraft:      items per single craft (e.g. 4 for birch planks)
     * - ceiling:       the output's max stack size, rounded down to a multiple of perCraft
     * - defaultAmount: shift-click and scroll-off value; min(affordable, ceiling)
     * - maxOutAmount:  ctrl+shift-click value; "everything I own"
     */
    public record CraftAmounts(int perCraft, int ceiling, int defaultAmount, int maxOutAmount) {}

    /**
     * Only the entry whose ID matches is used, and only its first result item. An ID not found in
     * the collection gives 1 for every amount.
     */
    public static CraftAmounts resolveAmounts(RecipeCollection recipeCollection, RecipeDisplayId recipeId, ContextMap context) {
        for (RecipeDisplayEntry entry : recipeCollection.getRecipes()) {
            if (!entry.id().equals(recipeId)) continue;

            List<ItemStack> results = entry.resultItems(context);
            ItemStack output = results.isEmpty() ? ItemStack.EMPTY : results.get(0);
            int perCraft = Math.max(1, output.getCount());
            // An empty output falls back to 64 as its stack size.
            int maxStack = output.isEmpty() ? 64 : Math.max(1, output.getMaxStackSize());
            // Max stack size rounded down to whole crafts, floored at perCraft so
            // the ceiling is never smaller than one craft.
            int ceiling = (maxStack / perCraft) * perCraft;
            // For example, a 16-stack item yielding 3 per craft gets 15. An output count above the
            // stack size gives 0 from the division and is lifted to one craft.
            if (ceiling < perCraft) ceiling = perCraft;

            int defaultAmount = ceiling;
            int maxOutAmount = ceiling;

            Minecraft mc = Minecraft.getInstance();
            // Without requirements or a player, both default and max-out stay at the ceiling.
            if (entry.craftingRequirements().isPresent() && mc.player != null) {
                StackedItemContents contents = new StackedItemContents();
                mc.player.getInventory().fillStackedContents(contents);
                // Items already slotted into the open menu's crafting grid count
                // toward affordability too.
                if (mc.player.containerMenu instanceof RecipeBookMenu menu) {
                    menu.fillCraftSlotsStackedContents(contents);
                }
                StackedItemContentsAccessor accessor = (StackedItemContentsAccessor) contents;

                // First call caps at the ceiling's craft count — used for shift-click
                // and the scroll baseline. Second call is uncapped so ctrl+shift-click
                // can go up to whatever the inventory actually supports.
                int cappedMaxCrafts = ceiling / perCraft;
                int affordableCrafts = accessor.tortemex$getRaw().tryPickAll(entry.craftingRequirements().get(), cappedMaxCrafts, null);
                // With ceiling 64 and 4 per craft, at most 16 crafts are tried. If 5 are
                // affordable, the default is 20.
                defaultAmount = Math.max(0, Math.min(affordableCrafts * perCraft, ceiling));
                int uncappedCrafts = accessor.tortemex$getRaw().tryPickAll(entry.craftingRequirements().get(), Integer.MAX_VALUE, null);
                // Unlike the default, this value is not bounded by the ceiling.
                maxOutAmount = Math.max(0, uncappedCrafts * perCraft);
            }

            return new CraftAmounts(perCraft, ceiling, defaultAmount, maxOutAmount);
        }
        return new CraftAmounts(1, 1, 1, 1);
    }

    /**
     * Move the stored quantity by one craft-step in {@code direction} (+1 = up,
     * -1 = down) and return the new value, clamped between one craft and the
     * ceiling. With no stored value, stepping starts from {@code defaultAmount}.
     */
    public static int scroll(RecipeDisplayId recipeId, CraftAmounts amounts, int direction) {
        // Results never drop below one craft, even when the default was 0. With 4 per craft and
        // ceiling 64, scrolling up from 20 gives 24, and scrolling down from 4 stays at 4.
        int perCraft = Math.max(1, amounts.perCraft());
        int ceiling = Math.max(perCraft, amounts.ceiling());
        int current = getQuantity(recipeId, amounts.defaultAmount());
        int next = current + Integer.signum(direction) * perCraft;
        next = Math.max(perCraft, Math.min(ceiling, next));
        // The value is stored even when clamping left it unchanged, so the first scroll replaces
        // the default.
        setQuantity(recipeId, next);
        return next;
    }
}
