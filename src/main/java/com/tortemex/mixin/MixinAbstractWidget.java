/*
 * Middle-clicking a recipe book slot drops that recipe's stored quantity, so the badge and the
 * next shift-click fall back to the default amount.
 */
package com.tortemex.mixin;

import com.tortemex.client.TortemexClient;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.recipebook.RecipeButton;
import net.minecraft.client.input.MouseButtonEvent;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractWidget.class)
public abstract class MixinAbstractWidget {

    // ---- Tortemex: Middle Click ----
    // Middle-click directly on a specific RecipeButton (slot) to reset its quantity to default.
    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void tortemex$onMiddleClick(MouseButtonEvent event, boolean doubleClick, CallbackInfoReturnable<Boolean> cir) {
        if (event.button() != GLFW.GLFW_MOUSE_BUTTON_MIDDLE) return;
        // The hook runs for every AbstractWidget, so clicks on any other widget are left to
        // vanilla.
        if (!((Object) this instanceof RecipeButton)) return;

        RecipeButton button = (RecipeButton) (Object) this;
        // The hover test keeps a middle click elsewhere from resetting this slot.
        if (!button.isMouseOver(event.x(), event.y())) return;

        TortemexClient.resetQuantity(button.getCurrentRecipe());
        // Returning true cancels the vanilla click handling.
        cir.setReturnValue(true);
    }
}
