/*
 * Each test sets up the game by console commands, then calls the client's static helpers or sends
 * payloads itself. In CraftAmounts the first number is one craft and the second the ceiling.
 */
package com.tortemex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tortemex.client.TortemexClient;
import com.tortemex.client.TortemexClient.CraftAmounts;
import com.tortemex.network.TortemexCraftPayload;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.screens.recipebook.RecipeCollection;
import net.minecraft.client.main.Main;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.item.crafting.display.RecipeDisplayEntry;
import net.minecraft.world.item.crafting.display.RecipeDisplayId;
import net.minecraft.world.item.crafting.display.SlotDisplayContext;

import org.junit.jupiter.api.Test;

// The rules the jobs rest on: the amounts, the scroll's bounds, the server's refusals, the grid's return, the payload's codec.
class RulesTest {
    private final Main game = new Main();

    private void play(String... lines) {
        for (String line : lines) game.run(line);
    }

    /**
     * Resolves the amounts for asked in a one-entry collection that holds only recipe's display.
     */
    private CraftAmounts amounts(int recipe, int asked) {
        RecipeDisplayEntry entry = game.server.getRecipeManager().getRecipeFromDisplay(new RecipeDisplayId(recipe)).display();
        return TortemexClient.resolveAmounts(new RecipeCollection(List.of(entry)), new RecipeDisplayId(asked), SlotDisplayContext.fromLevel(game.minecraft.level));
    }

    @Test
    void amountsRoundTheCeilingToWholeCraftsAndCountTheInventoryAndGrid() {
        play("give oak_planks 13", "give stick 2");
        // A ceiling of 15 is five whole crafts of 3.
        assertEquals(new CraftAmounts(3, 15, 6, 6), amounts(3, 3));
        game.server.getRecipeManager().add("oak_sign", "", 20, "stick");
        // The added recipe makes 20 from one stick, so the two sticks given make 40.
        assertEquals(new CraftAmounts(20, 20, 20, 40), amounts(6, 6));
        // An id the collection does not hold gives one of each.
        assertEquals(new CraftAmounts(1, 1, 1, 1), amounts(3, 0));
        play("give oak_log 3", "open", "click oak_planks");
        // 12 is three logs at four planks each, counting the log the click put in the grid.
        assertEquals(new CraftAmounts(4, 64, 12, 12), amounts(0, 0));
    }

    @Test
    void scrollStaysBetweenOneCraftAndTheCeiling() {
        RecipeDisplayId id = new RecipeDisplayId(0);
        CraftAmounts amounts = new CraftAmounts(4, 8, 0, 0);
        // Clears quantities that earlier tests may have left.
        TortemexClient.clearAll();
        // With a craft of 4 and a ceiling of 8, scrolling stops at 4 going down and at 8 going up.
        assertEquals(4, TortemexClient.scroll(id, amounts, -1));
        assertEquals(8, TortemexClient.scroll(id, amounts, 1));
        assertEquals(8, TortemexClient.scroll(id, amounts, 1));
    }

    @Test
    void serverDropsWhatItMustRefuse() {
        play("give oak_log 1", "give oak_planks 8", "open");
        game.server.getRecipeManager().add("crafting_table", "", 1, "stick stick stick stick stick stick stick stick stick stick");
        String before = game.state().get(0);
        send(5); // the chest: not in the player's book
        send(99); // unknown
        send(6); // ten ingredients: cannot be placed
        play("spectator");
        send(0);
        // Survival is restored before the menu is cleared, so the last send is refused for the
        // missing menu alone.
        play("survival");
        game.player.containerMenu = null;
        send(0);
        assertEquals(before, game.state().get(0));
    }

    private static void send(int recipe) {
        ClientPlayNetworking.send(new TortemexCraftPayload(new RecipeDisplayId(recipe), 64, false));
    }

    @Test
    void gridGoesBackToTheInventoryMergedAndWhatDoesNotFitIsDroppedAStackAtATime() {
        play("give oak_planks 384", "give stick 64", "give chest 1856", "open", "click oak_sign shift ctrl", "click oak_sign shift");
        // The 162 dropped planks come out as stacks of 64, 64 and 34.
        assertEquals("dropped: oak_planks x64, oak_planks x64, oak_planks x34, stick x27", game.state().get(3));
    }

    @Test
    void payloadCrossesItsCodecUnchanged() {
        // Extreme values check that the whole int range and the flag survive the codec.
        TortemexCraftPayload payload = new TortemexCraftPayload(new RecipeDisplayId(300), Integer.MAX_VALUE, true);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        TortemexCraftPayload.STREAM_CODEC.encode(buf, payload);
        assertEquals(payload, TortemexCraftPayload.STREAM_CODEC.decode(buf));
    }
}
