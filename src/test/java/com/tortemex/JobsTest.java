/*
 * Drives a game through console commands and checks the last command's output or lines of state(),
 * where index 0 lists the inventory and index 1 the grid. The numbers follow from four planks a
 * log.
 */
package com.tortemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tortemex.client.TortemexClient;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.crafting.display.RecipeDisplayId;

import org.junit.jupiter.api.Test;

// One test a job, played on the stand-in game's console as a player would.
class JobsTest {
    private final Main game = new Main();

    /**
     * Returns only the last line's output, or the empty string when no lines are given.
     */
    private String play(String... lines) {
        String out = "";
        for (String line : lines) out = game.run(line);
        return out;
    }

    private void assertShows(String badge, String... lines) {
        String shown = play(lines);
        // The whole output is the failure message, so a mismatch shows what was drawn.
        assertTrue(shown.contains(badge), shown);
    }

    @Test
    void shiftClickCraftsTheChosenQuantity() {
        // Scrolling down takes one craft of 4 off the default 20, so the 16 planks use four of the
        // five logs.
        play("give oak_log 5", "open", "scroll oak_planks down", "click oak_planks shift");
        assertEquals("inventory: oak_log x1, oak_planks x16", game.state().get(0));
    }

    @Test
    void ctrlShiftClickCraftsUntilTheIngredientsRunOut() {
        play("give oak_log 70", "open", "click oak_planks shift ctrl");
        assertEquals("inventory: oak_planks x64, oak_planks x24, oak_planks x64, oak_planks x64, oak_planks x64", game.state().get(0));
    }

    @Test
    void scrollMovesOneCraftOverASlotAndGoesOnElsewhere() {
        assertEquals("the slot took the scroll", play("give oak_log 5", "open", "scroll oak_planks down"));
        // At six pixels a character, 16 at x 11 ends at 23, as one digit at x 17 does.
        assertShows("text 16 at 11.0,15.0", "show");
        assertEquals("the scroll went on to the screen", play("scroll nothing up"));
    }

    @Test
    void middleClickResetsToTheDefault() {
        assertShows("text 20 at", "give oak_log 5", "open", "scroll oak_planks down", "middle oak_planks", "show");
    }

    @Test
    void badgeTurnsRedAboveWhatIsAffordableAndShowsTheMaxOutWithShiftCtrl() {
        // One log affords a single craft of 4, so asking for 8 turns the badge red.
        assertShows("text 8 at 17.0,15.0 scale 1.00 colour FFFF5555", "give oak_log 1", "open", "scroll oak_planks up", "show");
        // 300 logs max out at 1200; four characters at scale 0.85 are 20.4 wide, so x 2.6 still
        // ends at 23.
        assertShows("text 1200 at 2.6,16.2 scale 0.85 colour FFFFFFFF", "give oak_log 299", "show shift ctrl");
    }

    @Test
    void groupedRecipesGetASlotEachAndTheFilterKeepsTheCraftable() {
        assertShows("slot oak_planks x4 at 4.0,4.0\n  text 4 at 17.0,15.0 scale 1.00 colour FFFFFFFF\nslot birch_planks x4",
                "give oak_log 1", "open", "show");
        assertEquals("slot oak_planks x4 at 4.0,4.0\n  text 4 at 17.0,15.0 scale 1.00 colour FFFFFFFF", play("filter", "show"));
    }

    @Test
    void closingTheBookOrOpeningTheScreenAgainClearsTheQuantities() {
        play("give oak_log 5", "open", "scroll oak_planks down", "close");
        assertEquals(-1, TortemexClient.getQuantity(new RecipeDisplayId(0), -1));
        assertShows("text 20 at", "open", "scroll oak_planks down", "open", "show");
    }

    @Test
    void plainClickPlacesOneCraft() {
        play("give oak_log 3", "open", "click oak_planks");
        assertEquals("grid: oak_log x1", game.state().get(1));
    }
}
