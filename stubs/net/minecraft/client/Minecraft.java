// Stand-in for Minecraft's client in single player: its player and level are the integrated server's.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static Minecraft instance;

    private final MinecraftServer server;
    public final ServerPlayer player;
    public final ServerLevel level;
    public final Font font = new Font();
    public boolean shiftDown;
    public boolean controlDown;

    public Minecraft(MinecraftServer server) {
        this.server = server;
        // Client and server share one player and level here; Minecraft keeps separate client
        // copies.
        player = server.player;
        level = server.level;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
    public MinecraftServer getSingleplayerServer() { return server; }
    public boolean hasShiftDown() { return shiftDown; }
    public boolean hasControlDown() { return controlDown; }
}
