/*
 * Exposes a collection's selected and craftable ID sets, which the splitting redirect reads from
 * grouped collections and fills in on each new single-entry collection.
 */
package com.tortemex.mixin;

import java.util.Set;

import net.minecraft.client.gui.screens.recipebook.RecipeCollection;
import net.minecraft.world.item.crafting.display.RecipeDisplayId;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RecipeCollection.class)
public interface RecipeCollectionAccessor {
    @Accessor("selected")
    Set<RecipeDisplayId> tortemex$getSelected();

    @Accessor("craftable")
    Set<RecipeDisplayId> tortemex$getCraftable();
}
