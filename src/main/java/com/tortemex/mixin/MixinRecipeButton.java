package com.tortemex.mixin;

import com.tortemex.client.TortemexClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.recipebook.RecipeButton;
import net.minecraft.util.context.ContextMap;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.SlotDisplayContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the quantity badge on top of each recipe slot after vanilla has rendered it.
 */
@Mixin(RecipeButton.class)
public abstract class MixinRecipeButton {

    // ---- Tortemex: Result Slot Quantity Display ----
    // Draw the amount Tortemex would craft onto the slot's result icon, always as a number.
    // The number reflects the user's scrolled-to count (or the default amount); if it
    // exceeds what's craftable right now, the text turns red as a "can't afford this
    // much" warning. Holding shift+ctrl shows the max-out amount instead.
    @Inject(method = "extractWidgetRenderState", at = @At("TAIL"))
    private void tortemex$drawQuantityBadge(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        RecipeButton self = (RecipeButton) (Object) this;
        ItemStack stack = self.getDisplayStack();
        if (stack.isEmpty()) return;

        Minecraft mc = Minecraft.getInstance();
        ContextMap context = SlotDisplayContext.fromLevel(mc.level);
        // Amounts are recomputed for every visible button on every frame, including two passes
        // over the inventory.
        TortemexClient.CraftAmounts amounts = TortemexClient.resolveAmounts(
                self.getCollection(), self.getCurrentRecipe(), context);

        boolean maxOutPreview = mc.hasShiftDown() && mc.hasControlDown();
        int selected = TortemexClient.getQuantity(self.getCurrentRecipe(), amounts.defaultAmount());
        int shown = maxOutPreview ? amounts.maxOutAmount() : selected;
        // For example, with 3 affordable crafts of 4 items, the default is 12. Scrolling to 20
        // shows 20 in red.
        boolean unaffordable = !maxOutPreview && selected > amounts.defaultAmount();

        String text = String.valueOf(shown);
        int color = unaffordable ? 0xFFFF5555 : 0xFFFFFFFF;
        // Counts of four or more digits are shrunk so they stay within the slot width.
        float scale = text.length() >= 4 ? 0.85f : 1.0f;

        int iconRight = self.getX() + self.getWidth() - 2;
        int iconBottom = self.getY() + self.getHeight() - 2;
        float textWidth = mc.font.width(text) * scale;
        float x = iconRight - textWidth;
        float y = iconBottom - 8f * scale;

        // Push and pop keep the translate and scale from affecting later drawing.
        g.pose().pushMatrix();
        g.pose().translate(x, y);
        g.pose().scale(scale, scale);
        g.text(mc.font, text, 0, 0, color, true);
        g.pose().popMatrix();
    }
}
