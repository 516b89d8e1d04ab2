package com.tortemex.mixin;

import com.tortemex.client.TortemexClient;
import com.tortemex.network.TortemexCraftPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;
import net.minecraft.client.gui.screens.recipebook.RecipeCollection;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.util.context.ContextMap;
import net.minecraft.world.inventory.AbstractCraftingMenu;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;
import net.minecraft.world.item.crafting.display.RecipeDisplayId;
import net.minecraft.world.item.crafting.display.SlotDisplayContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Holds the quantity-related hooks on the recipe book: collection splitting, shift-click dispatch,
 * and clearing state.
 */
@Mixin(RecipeBookComponent.class)
public abstract class MixinRecipeBookComponent {

    @Shadow
    protected RecipeBookMenu menu;

    @Shadow
    protected Minecraft minecraft;

    // vanilla groups several recipe book entries into a single collection (one slot, the
    // alternatives only in the flyout). split each grouped collection into per-entry
    // collections before the page sees them, so every entry fills its own slot.
    // When filtering to craftable recipes an entry is kept if it is `craftable`;
    // otherwise it is kept if it is `selected`.
    @Redirect(method = "updateCollections",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/client/gui/screens/recipebook/RecipeBookPage;updateCollections(Ljava/util/List;ZZ)V"))
    private void tortemex$splitGroupedCollections(RecipeBookPage page, List<RecipeCollection> result, boolean resetPage, boolean filteringCraftable) {
        // Collections with zero or one entry pass through as the same object, keeping their
        // existing state.
        List<RecipeCollection> split = new ArrayList<>();
        for (RecipeCollection c : result) {
            List<RecipeDisplayEntry> entries = c.getRecipes();
            if (entries.size() <= 1) {
                split.add(c);
                continue;
            }
            RecipeCollectionAccessor src = (RecipeCollectionAccessor) c;

            for (RecipeDisplayEntry entry : entries) {
                // Flags are read from the source collection, because the new collection starts
                // with empty sets.
                boolean isSelected = src.tortemex$getSelected().contains(entry.id());
                boolean isCraftable = src.tortemex$getCraftable().contains(entry.id());

                boolean shown = filteringCraftable ? isCraftable : isSelected;
                if (!shown) continue;

                RecipeCollection splitCollection = new RecipeCollection(List.of(entry));
                RecipeCollectionAccessor dst = (RecipeCollectionAccessor) splitCollection;
                // Copying both flags lets the split slot filter and render like the entry did
                // inside its group.
                if (isSelected) dst.tortemex$getSelected().add(entry.id());
                if (isCraftable) dst.tortemex$getCraftable().add(entry.id());

                split.add(splitCollection);
            }
        }
        // The page receives more collections than vanilla built, so there may be more slots and
        // pages.
        page.updateCollections(split, resetPage, filteringCraftable);
    }

    // ---- Tortemex: Shift Click ----
    // Replace only the tryPlaceRecipe call in mouseClicked. Shift-clicks in a crafting menu
    // send a craft request to the server instead of placing the recipe client-side.
    @Redirect(method = "mouseClicked",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/client/gui/screens/recipebook/RecipeBookComponent;tryPlaceRecipe(Lnet/minecraft/client/gui/screens/recipebook/RecipeCollection;Lnet/minecraft/world/item/crafting/display/RecipeDisplayId;Z)Z"))
    private boolean tortemex$interceptRecipeClick(RecipeBookComponent<?> self, RecipeCollection collection,
                                                RecipeDisplayId recipeId, boolean placeAll,
                                                MouseButtonEvent click, boolean doubleClick) {
        // Only shift-clicks in a crafting menu are diverted, and nothing is placed client-side.
        // Grid changes come back from the server.
        if (click.hasShiftDown() && menu instanceof AbstractCraftingMenu) {
            boolean maxOut = click.hasControlDown();
            // The max-out path on the server never reads quantity, so MAX_VALUE only fills the
            // field.
            int quantity = maxOut ? Integer.MAX_VALUE : tortemex$resolveQuantity(collection, recipeId);
            ClientPlayNetworking.send(new TortemexCraftPayload(recipeId, quantity, maxOut));
            return true;
        }
        return tryPlaceRecipe(collection, recipeId, placeAll);
    }

    @Shadow
    private boolean tryPlaceRecipe(RecipeCollection recipeCollection, RecipeDisplayId recipe, boolean place) {
        // Shadow method. Actual implementation provided by Mixin.
        throw new AssertionError();
    }

    // The scroll-selected quantity, or the default amount when none is stored
    // (never scrolled, or cleared by middle-click or closing the book).
    private int tortemex$resolveQuantity(RecipeCollection collection, RecipeDisplayId recipeId) {
        ContextMap context = SlotDisplayContext.fromLevel(minecraft.level);
        TortemexClient.CraftAmounts amounts = TortemexClient.resolveAmounts(collection, recipeId, context);
        return TortemexClient.getQuantity(recipeId, amounts.defaultAmount());
    }

    // ---- Tortemex: State Cleanup ----
    // Clear all quantity state when the recipe book is hidden, so quantities
    // never leak across book sessions.
    @Inject(method = "setVisible", at = @At("HEAD"))
    private void tortemex$onSetVisible(boolean visible, CallbackInfo ci) {
        if (!visible) {
            TortemexClient.clearAll();
        }
    }

    // Also wipe whenever the component is (re)initialized.
    @Inject(method = "init", at = @At("HEAD"))
    private void tortemex$onInit(int width, int height, Minecraft minecraft, boolean widthTooNarrow, CallbackInfo ci) {
        // The component is initialized when a screen opens or resizes, so stored quantities reset
        // at those points too.
        TortemexClient.clearAll();
    }
}
