// Stand-in for Minecraft's recipe slot: it shows the first entry of its collection that the filter lets through.
package net.minecraft.client.gui.screens.recipebook;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;
import net.minecraft.world.item.crafting.display.RecipeDisplayId;
import net.minecraft.world.item.crafting.display.SlotDisplayContext;

public class RecipeButton extends AbstractWidget {
    private final RecipeCollection collection;
    private final RecipeDisplayEntry current;

    public RecipeButton(RecipeCollection collection, boolean filteringCraftable, int x, int y) {
        super(x, y, 25, 25);
        this.collection = collection;
        Set<RecipeDisplayId> shown = filteringCraftable ? collection.craftable : collection.selected;
        // The shown entry is fixed here; Minecraft's button cycles through the entries that pass
        // the filter as time goes by.
        current = collection.getRecipes().stream().filter(entry -> shown.contains(entry.id())).findFirst().orElseThrow();
    }

    public RecipeCollection getCollection() { return collection; }
    public RecipeDisplayId getCurrentRecipe() { return current.id(); }

    public ItemStack getDisplayStack() {
        return current.resultItems(SlotDisplayContext.fromLevel(Minecraft.getInstance().level)).get(0);
    }

    @Override
    public void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.item(getDisplayStack(), getX() + 4, getY() + 4);
    }
}
