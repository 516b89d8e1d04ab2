// Stand-in for Minecraft's recipe book beside a menu; in single player it reads the integrated server's recipes.
package net.minecraft.client.gui.screens.recipebook;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.StackedItemContents;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.display.RecipeDisplayId;

public class RecipeBookComponent<T extends RecipeBookMenu> {
    protected T menu;
    protected Minecraft minecraft;
    private RecipeBookPage recipeBookPage = new RecipeBookPage();
    private boolean visible;
    private boolean filteringCraftable;

    public RecipeBookComponent(T menu) {
        this.menu = menu;
    }

    public void init(int width, int height, Minecraft minecraft, boolean widthTooNarrow) {
        this.minecraft = minecraft;
        updateCollections(true, filteringCraftable);
    }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }

    public void toggleFiltering() {
        // The flag lives only in this component, so a new screen starts unfiltered; Minecraft
        // keeps it in the recipe book settings and tells the server.
        filteringCraftable = !filteringCraftable;
        updateCollections(true, filteringCraftable);
    }

    public void recipesUpdated() {
        updateCollections(false, filteringCraftable);
    }

    // One collection a recipe group, of the recipes the player knows.
    private void updateCollections(boolean resetPage, boolean filteringCraftable) {
        StackedItemContents contents = new StackedItemContents();
        minecraft.player.getInventory().fillStackedContents(contents);
        menu.fillCraftSlotsStackedContents(contents);
        RecipeManager recipes = minecraft.getSingleplayerServer().getRecipeManager();
        Map<String, RecipeCollection> groups = new LinkedHashMap<>();
        for (int i = 0; i < recipes.recipes.size(); i++) {
            RecipeManager.ServerDisplayInfo info = recipes.getRecipeFromDisplay(new RecipeDisplayId(i));
            if (!minecraft.player.getRecipeBook().contains(info.parent().id())) continue;
            Recipe recipe = info.parent().value();
            RecipeCollection collection = groups.computeIfAbsent(recipe.group().isEmpty() ? "" + i : recipe.group(),
                    key -> new RecipeCollection(new ArrayList<>()));
            collection.getRecipes().add(info.display());
            collection.selected.add(info.display().id());
            if (contents.countCrafts(recipe.ingredients(), 1) > 0) collection.craftable.add(info.display().id());
        }
        List<RecipeCollection> shown = groups.values().stream().filter(collection -> !(filteringCraftable ? collection.craftable : collection.selected).isEmpty()).toList();
        recipeBookPage.updateCollections(shown, resetPage, filteringCraftable);
    }

    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        if (visible) recipeBookPage.render(graphics, mouseX, mouseY, partialTick);
    }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (!visible || !recipeBookPage.mouseClicked(event, doubleClick)) return false;
        RecipeButton clicked = recipeBookPage.lastClicked;
        if (clicked != null) tryPlaceRecipe(clicked.getCollection(), clicked.getCurrentRecipe(), event.hasShiftDown());
        return true;
    }

    // Asks the server to move one craft's ingredients (placeAll: as many as the inventory holds) into the grid.
    private boolean tryPlaceRecipe(RecipeCollection collection, RecipeDisplayId recipe, boolean placeAll) {
        MinecraftServer server = minecraft.getSingleplayerServer();
        ServerPlayer player = server.player;
        // Minecraft sends the placement to the server as a packet; this stub passes it straight to
        // the integrated server's execute and returns true whatever happens.
        server.execute(() -> menu.handlePlacement(placeAll, player.isCreative(),
                server.getRecipeManager().getRecipeFromDisplay(recipe).parent(), player.level(), player.getInventory()));
        return true;
    }
}
