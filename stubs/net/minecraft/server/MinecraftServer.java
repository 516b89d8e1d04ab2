// Stand-in for Minecraft's integrated server: one level, one player, all on the game's thread.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    public final ServerLevel level = new ServerLevel(this);
    public final ServerPlayer player = new ServerPlayer(level);

    // The server thread is the game's own, so a task runs at once.
    public void execute(Runnable task) {
        task.run();
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }
}
