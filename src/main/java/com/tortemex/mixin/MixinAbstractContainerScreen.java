/*
 * Turns mouse-wheel input over a recipe book slot into a quantity change. On each scroll it walks
 * from the screen to the recipe book component to its page to find the hovered button. It then
 * resolves that recipe's craft amounts, steps the stored quantity one craft up or down through
 * TortemexClient.scroll, and consumes the event so the page does not scroll.
 */
package com.tortemex.mixin;

import com.tortemex.client.TortemexClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeButton;
import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.crafting.display.SlotDisplayContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerScreen.class)
public abstract class MixinAbstractContainerScreen {

    // ---- Tortemex: Wheel Scrolling ----
    // Intercept mouse scroll events on recipe book slots to adjust quantity
    // instead of scrolling the recipe book page.
    @Inject(method = "mouseScrolled", at = @At("HEAD"), cancellable = true)
    private void tortemex$onScroll(double mouseX, double mouseY, double scrollX, double scrollY, CallbackInfoReturnable<Boolean> cir) {
        AbstractContainerScreen<?> self = (AbstractContainerScreen<?>) (Object) this;

        // Only applies to recipe book screens
        if (!(self instanceof AbstractRecipeBookScreenAccessor)) return;
        AbstractRecipeBookScreenAccessor accessor = (AbstractRecipeBookScreenAccessor) self;
        RecipeBookComponent<?> recipeBook = accessor.tortemex$getRecipeBookComponent();
        // A missing or hidden book falls through to vanilla scrolling.
        if (recipeBook == null || !recipeBook.isVisible()) return;

        // Drive Tortemex's scroll path off the slot the page tracks as hovered.
        if (!(recipeBook instanceof RecipeBookComponentAccessor)) return;
        RecipeBookPageAccessor pageAccessor =
                (RecipeBookPageAccessor) ((RecipeBookComponentAccessor) recipeBook).tortemex$getRecipeBookPage();
        RecipeButton hovered = pageAccessor.tortemex$getHoveredButton();
        // A purely horizontal scroll (scrollY 0) is left to vanilla, because otherwise it would
        // count as a downward step below and lower the quantity.
        if (hovered == null || scrollY == 0) return;

        Minecraft mc = Minecraft.getInstance();
        ContextMap context = SlotDisplayContext.fromLevel(mc.level);
        // Amounts are recomputed from the current inventory on every wheel tick, so the ceiling
        // and default reflect what the player holds now.
        TortemexClient.CraftAmounts amounts = TortemexClient.resolveAmounts(
                hovered.getCollection(), hovered.getCurrentRecipe(), context);

        boolean scrollUp = scrollY > 0;
        // Example: perCraft 4, ceiling 64, nothing stored and default 20; scrolling up stores 24,
        // and scrolling down from 4 stays at 4.
        TortemexClient.scroll(hovered.getCurrentRecipe(), amounts, scrollUp ? 1 : -1);

        // Setting a return value on the cancellable callback ends mouseScrolled here, so the
        // recipe book page does not also scroll.
        cir.setReturnValue(true);
    }
}
