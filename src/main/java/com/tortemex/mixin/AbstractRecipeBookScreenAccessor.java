package com.tortemex.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractRecipeBookScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// Exposes the screen's recipe book component so the scroll hook can reach the
// page's hoveredButton field, which identifies the exact slot under the mouse.
@Mixin(AbstractRecipeBookScreen.class)
public interface AbstractRecipeBookScreenAccessor {

    /**
     * This name must match the screen's field name, or the mixin fails when applied.
     */
    @Accessor("recipeBookComponent")
    RecipeBookComponent<?> tortemex$getRecipeBookComponent();
}
