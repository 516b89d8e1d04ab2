package com.tortemex.mixin;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// Read-only access to the component's private recipeBookPage so Tortemex's Scroll wheel hook
// can read the page's hoveredButton field.
@Mixin(RecipeBookComponent.class)
public interface RecipeBookComponentAccessor {

    /**
     * This must match the component's field name, or the mixin fails when applied.
     */
    @Accessor("recipeBookPage")
    RecipeBookPage tortemex$getRecipeBookPage();
}
