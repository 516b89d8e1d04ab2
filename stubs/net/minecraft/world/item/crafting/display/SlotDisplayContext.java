// Stand-in for Minecraft's slot display context.
package net.minecraft.world.item.crafting.display;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextMap;

public final class SlotDisplayContext {
    /**
     * Holds only the level, while Minecraft's map also holds fuel values and registries.
     */
    public static ContextMap fromLevel(ServerLevel level) {
        return new ContextMap(level);
    }
}
