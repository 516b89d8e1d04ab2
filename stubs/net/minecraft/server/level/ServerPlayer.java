package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

// Stand-in for Minecraft's player; in single player the client's player is this one too.
public class ServerPlayer {
    private final ServerLevel level;
    private final Inventory inventory = new Inventory();
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();
    public final List<ItemStack> dropped = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    public String gameMode = "survival";

    public ServerPlayer(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel level() { return level; }
    public Inventory getInventory() { return inventory; }
    public ServerRecipeBook getRecipeBook() { return recipeBook; }
    public boolean isSpectator() { return gameMode.equals("spectator"); }
    public boolean isCreative() { return gameMode.equals("creative"); }

    public void drop(ItemStack stack, boolean throwRandomly) {
        dropped.add(stack.copy());
    }
}
