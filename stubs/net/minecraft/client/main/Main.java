// Stand-in game on the console: the loaded mods, an integrated server with one survival player, one action a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.loader.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractCraftingMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.joml.Vector2f;

public class Main {
    private static final String USAGE = "actions: give ITEM [COUNT] | inventory | open | close | filter | scroll ITEM up|down"
            + " | click ITEM [shift] [ctrl] | middle ITEM | show [shift] [ctrl] | spectator | survival";

    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft minecraft = new Minecraft(server);
    public final ServerPlayer player = server.player;
    private CraftingScreen screen;

    public Main() {
        Launcher.runEntrypoints();
        for (RecipeHolder<?> recipe : server.getRecipeManager().recipes) {
            if (!recipe.id().identifier().path().equals("chest")) player.getRecipeBook().add(recipe.id());
        }
    }

    /**
     * Reads one action a line from the console, unlike Minecraft's Main, which parses launch
     * options and starts the game client.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main();
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) System.out.println(game.run(line));
    }

    // Plays one action; says what it did, then each line of the state that it changed.
    public String run(String line) {
        List<String> words = Arrays.asList(line.trim().split("\\s+"));
        List<String> before = state();
        String reply;
        try {
            reply = act(words, words.contains("shift"), words.contains("ctrl"));
        } catch (RuntimeException e) {
            reply = USAGE;
        }
        List<String> changed = state();
        changed.removeAll(before);
        if (!reply.isEmpty()) changed.add(0, reply);
        return changed.isEmpty() ? "nothing changed" : String.join("\n", changed);
    }

    private String act(List<String> words, boolean shift, boolean ctrl) {
        minecraft.shiftDown = shift;
        minecraft.controlDown = ctrl;
        switch (words.get(0)) {
            case "give" -> {
                ItemStack stack = new ItemStack(Objects.requireNonNull(Item.byName(words.get(1))), words.size() > 2 ? Integer.parseInt(words.get(2)) : 1);
                if (!player.getInventory().add(stack)) player.drop(stack, false);
            }
            case "inventory" -> { return String.join("\n", state()); }
            case "spectator", "survival" -> player.gameMode = words.get(0);
            case "open" -> {
                if (screen == null) screen = new CraftingScreen((CraftingMenu) (player.containerMenu = new CraftingMenu(player)));
                screen.recipeBookComponent.init(320, 240, minecraft, false);
                screen.recipeBookComponent.setVisible(true);
            }
            case "close" -> screen.recipeBookComponent.setVisible(false);
            case "filter" -> screen.recipeBookComponent.toggleFiltering();
            case "show" -> { return String.join("\n", frame(-1, -1).drawn); }
            case "scroll" -> {
                Vector2f at = frame(-1, -1).items.getOrDefault(words.get(1), new Vector2f(-9, -9));
                frame(at.x + 4, at.y + 4);
                boolean taken = screen.mouseScrolled(at.x + 4, at.y + 4, 0, words.get(2).equals("up") ? 1 : -1);
                return taken ? "the slot took the scroll" : "the scroll went on to the screen";
            }
            case "click", "middle" -> {
                Vector2f at = frame(-1, -1).items.get(words.get(1));
                if (at == null) return "no slot shows " + words.get(1);
                int button = words.get(0).equals("click") ? 0 : 2;
                screen.recipeBookComponent.mouseClicked(new MouseButtonEvent(at.x + 4, at.y + 4, button, (shift ? 1 : 0) | (ctrl ? 2 : 0)), false);
            }
            default -> { return USAGE; }
        }
        return words.get(0) + ": done";
    }

    // Renders the book with the mouse at x, y, as a frame does before input.
    private GuiGraphicsExtractor frame(float x, float y) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.recipeBookComponent.recipesUpdated();
        screen.recipeBookComponent.render(graphics, (int) x, (int) y, 0);
        return graphics;
    }

    public List<String> state() {
        List<String> lines = new ArrayList<>(List.of("inventory: " + stacks(Arrays.stream(player.getInventory().items))));
        if (player.containerMenu instanceof AbstractCraftingMenu menu) {
            lines.add("grid: " + stacks(menu.getInputGridSlots().stream().map(Slot::getItem)));
            lines.add("result: " + menu.getResultSlot().getItem());
        }
        lines.add("dropped: " + stacks(player.dropped.stream()));
        return lines;
    }

    private static String stacks(Stream<ItemStack> stacks) {
        String listed = stacks.filter(stack -> !stack.isEmpty()).map(ItemStack::toString).collect(Collectors.joining(", "));
        return listed.isEmpty() ? "nothing" : listed;
    }
}
