// Stand-in for Minecraft's page of recipe slots, five a row.
package net.minecraft.client.gui.screens.recipebook;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;

public class RecipeBookPage {
    private final List<RecipeButton> buttons = new ArrayList<>();
    private RecipeButton hoveredButton;
    RecipeButton lastClicked;

    public void updateCollections(List<RecipeCollection> collections, boolean resetPage, boolean filteringCraftable) {
        buttons.clear();
        for (RecipeCollection collection : collections) {
            // resetPage is ignored and every collection gets a button; Minecraft shows twenty a
            // page and pages through the rest.
            buttons.add(new RecipeButton(collection, filteringCraftable, 25 * (buttons.size() % 5), 25 * (buttons.size() / 5)));
        }
    }

    void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        hoveredButton = null;
        for (RecipeButton button : buttons) {
            button.extractWidgetRenderState(graphics, mouseX, mouseY, partialTick);
            if (button.isMouseOver(mouseX, mouseY)) hoveredButton = button;
        }
    }

    // A click a slot takes ends the pass; only a left click picks its recipe.
    boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        lastClicked = null;
        for (RecipeButton button : buttons) {
            if (button.mouseClicked(event, doubleClick)) {
                if (event.button() == 0) lastClicked = button;
                return true;
            }
        }
        return false;
    }
}
