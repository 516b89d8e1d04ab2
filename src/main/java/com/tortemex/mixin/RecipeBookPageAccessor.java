/*
 * Exposes the page's hovered recipe button so the scroll hook can find the slot under the mouse.
 */
package com.tortemex.mixin;

import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;
import net.minecraft.client.gui.screens.recipebook.RecipeButton;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RecipeBookPage.class)
public interface RecipeBookPageAccessor {

    /**
     * Null when no slot is hovered, so callers must check.
     */
    @Nullable
    @Accessor("hoveredButton")
    RecipeButton tortemex$getHoveredButton();
}
