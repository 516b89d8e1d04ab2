// Stand-in for Minecraft's context of a slot display: the level it is shown in.
package net.minecraft.util.context;

import net.minecraft.server.level.ServerLevel;

public record ContextMap(ServerLevel level) {}
