// Stand-in for Minecraft's player; in single player the client's player is this one too.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer {
    private final ServerLevel level;
    private final Inventory inventory = new Inventory();
    private final Set<ResourceKey<?>> recipeBook = new HashSet<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    public String gameMode = "survival";

    public ServerPlayer(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel level() { return level; }
    public Inventory getInventory() { return inventory; }
    public Set<ResourceKey<?>> getRecipeBook() { return recipeBook; }
    public boolean isSpectator() { return gameMode.equals("spectator"); }
    public boolean isCreative() { return gameMode.equals("creative"); }

    /**
     * Only records a copy of the stack in a list, unlike Minecraft, where dropping spawns an item
     * entity in the world.
     */
    public void drop(ItemStack stack, boolean throwRandomly) {
        dropped.add(stack.copy());
    }
}
