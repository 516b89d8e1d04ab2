package com.tortemex;

import com.tortemex.network.TortemexCraftPayload;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.AbstractCraftingMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server entry point. It registers the craft payload, and each request crafts against the sender's
 * open crafting menu.
 */
public class Tortemex implements ModInitializer {
    public static final String MOD_ID = "tortemex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Register the C2S payload type before registering its receiver.
        PayloadTypeRegistry.serverboundPlay().register(
                TortemexCraftPayload.TYPE,
                TortemexCraftPayload.STREAM_CODEC
        );

        // Server-side receiver: one payload, one craft request, run on the server thread.
        ServerPlayNetworking.registerGlobalReceiver(TortemexCraftPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            MinecraftServer server = player.level().getServer();
            // craft reads player.containerMenu when the task runs, not when the packet arrived, so
            // the checks below apply to whatever menu is open at that point.
            server.execute(() -> craft(player, payload));
        });

        LOGGER.info("Tortemex initialized.");
    }

    /**
     * Each check below returns quietly, with no broadcast. A request only crafts if the player is
     * not a spectator, has a crafting menu open, the display ID resolves, the recipe is in the
     * player's book, and it can be placed.
     */
    private static void craft(ServerPlayer player, TortemexCraftPayload payload) {
        if (player.isSpectator()) return;

        AbstractContainerMenu openMenu = player.containerMenu;
        if (!(openMenu instanceof AbstractCraftingMenu craftingMenu)) return;

        // Resolve the recipe server-side. The display ID on the wire is an opaque
        // handle into the server's RecipeManager — the C2S payload never carries
        // the actual recipe contents, so client tampering can't inject arbitrary
        // recipes.
        RecipeManager.ServerDisplayInfo displayInfo =
                player.level().getServer().getRecipeManager().getRecipeFromDisplay(payload.recipeId());
        // An unknown display ID gives null and drops the request.
        if (displayInfo == null) return;
        RecipeHolder<?> recipe = displayInfo.parent();

        // Anti-tampering: the player must own this recipe in their recipe book.
        // Without this, a malicious client could craft any recipe from the manager.
        if (!player.getRecipeBook().contains(recipe.id())) {
            LOGGER.debug("Player {} requested a Tortemex craft for a locked recipe {}",
                    player, recipe.id().identifier());
            return;
        }

        // Block recipes that can't be placed into a grid at all.
        if (recipe.value().placementInfo().isImpossibleToPlace()) return;

        ServerLevel serverLevel = player.level();
        boolean creative = player.isCreative();
        // clicked() takes a menu slot index, so the result slot's index within this menu is
        // captured once for both loops.
        int resultSlotIndex = craftingMenu.getResultSlot().index;

        if (payload.maxOut()) {
            // Ctrl+shift+click: craft until ingredients run out. The loop ends when
            // nothing more can be placed or collecting stops consuming the grid.
            // The safety cap only guards against a recipe that never consumes items.
            int safetyLimit = 100_000;
            for (int i = 0; i < safetyLimit; i++) {
                craftingMenu.handlePlacement(true, creative, recipe, serverLevel, player.getInventory());

                // An empty result right after placement means the grid could not be filled for
                // another craft.
                if (craftingMenu.getResultSlot().getItem().isEmpty()) break;

                // Snapshot grid total before we collect so we can detect a stall:
                // stop if collecting the result didn't consume anything from the grid.
                int gridCountBefore = sumGridItems(craftingMenu);
                craftingMenu.clicked(resultSlotIndex, 0, ContainerInput.QUICK_MOVE, player);
                int gridCountAfter = sumGridItems(craftingMenu);
                // If the quick-move leaves the grid just as full, for example when the result
                // can't be moved out, looping again would only repeat the same no-op.
                if (gridCountAfter >= gridCountBefore) break;
            }
        } else {
            // Normal shift-click: craft until the requested quantity is reached or
            // the ingredients run out. The grid is emptied back into the inventory
            // first so leftover items don't interfere with the placements.
            clearGridToInventory(player, craftingMenu);
            // This bounds the iterations no matter what quantity the payload carries.
            int safetyLimit = 576;
            int perCraft = -1;     // captured on first iteration from result stack size
            int crafted = 0;
            // A quantity of zero or below crafts nothing, but the grid has already been emptied
            // above.
            for (int i = 0; i < safetyLimit && crafted < payload.quantity(); i++) {
                craftingMenu.handlePlacement(false, creative, recipe, serverLevel, player.getInventory());
                ItemStack result = craftingMenu.getResultSlot().getItem();
                if (result.isEmpty()) break; // out of ingredients
                // The output count is taken only from the first craft. Later crafts are assumed to
                // yield the same, and the floor of 1 keeps crafted growing.
                if (perCraft < 0) perCraft = Math.max(1, result.getCount());
                // Shift-click the result slot to move the output into the inventory.
                craftingMenu.clicked(resultSlotIndex, 0, ContainerInput.QUICK_MOVE, player);
                // This counts what the result slot showed, so it overshoots to whole crafts. With
                // quantity 10 and 4 per craft, three crafts run and 12 items come out.
                crafted += perCraft;
            }
        }

        // Sync the menu state back to the client.
        openMenu.broadcastChanges();
    }

    // getInputGridSlots() is public on AbstractCraftingMenu, so these two helpers
    // don't need mixin accessors.
    private static int sumGridItems(AbstractCraftingMenu craftingMenu) {
        int total = 0;
        for (Slot slot : craftingMenu.getInputGridSlots()) {
            total += slot.getItem().getCount();
        }
        return total;
    }

    /**
     * Empties every grid slot. Stacks of the same item and components merge into one, whose count
     * may exceed a single stack.
     */
    private static void clearGridToInventory(ServerPlayer player, AbstractCraftingMenu craftingMenu) {
        // Consolidate same-item stacks before adding back to the inventory.
        // player.drop is the overflow fallback for whatever the inventory can't hold.
        List<ItemStack> consolidated = new ArrayList<>();
        for (Slot slot : craftingMenu.getInputGridSlots()) {
            ItemStack existing = slot.getItem();
            if (existing.isEmpty()) continue;
            // The copy is taken before the slot is set to EMPTY, so the grid slot and the returned
            // stack are never the same object.
            ItemStack copy = existing.copy();
            slot.set(ItemStack.EMPTY);
            boolean merged = false;
            for (ItemStack accumulated : consolidated) {
                if (ItemStack.isSameItemSameComponents(accumulated, copy)) {
                    accumulated.grow(copy.getCount());
                    merged = true;
                    break;
                }
            }
            if (!merged) consolidated.add(copy);
        }
        for (ItemStack stack : consolidated) {
            player.getInventory().add(stack);
            // add shrinks the stack by whatever fit, so any count left here is dropped a stack at a time.
            while (!stack.isEmpty()) player.drop(stack.split(stack.getMaxStackSize()), false);
        }
    }
}
