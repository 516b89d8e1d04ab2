package net.minecraft.stats;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;

// Stand-in for Minecraft's recipe book of a player: the recipes it knows.
public class ServerRecipeBook {
    private final Set<ResourceKey<?>> known = new HashSet<>();

    public boolean contains(ResourceKey<?> recipe) {
        return known.contains(recipe);
    }

    public void add(ResourceKey<?> recipe) {
        known.add(recipe);
    }
}
