// Stand-in for Minecraft's mouse click: where, which button (0 left, 2 middle), and the keys held (1 shift, 2 control).
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button, int modifiers) {
    public boolean hasShiftDown() { return (modifiers & 1) != 0; }
    public boolean hasControlDown() { return (modifiers & 2) != 0; }
}
