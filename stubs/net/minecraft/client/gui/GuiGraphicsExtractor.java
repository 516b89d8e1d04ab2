// Stand-in for Minecraft's frame drawing: it keeps, as lines, what is drawn, where after the pose, at what scale and in which colour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public final List<String> drawn = new ArrayList<>();
    public final Map<String, Vector2f> items = new LinkedHashMap<>();

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void item(ItemStack stack, int x, int y) {
        Vector2f at = pose.transformPosition(new Vector2f(x, y));
        items.put(stack.getItem().name(), at);
        drawn.add("slot " + stack + " at " + at.x + "," + at.y);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        Vector2f at = pose.transformPosition(new Vector2f(x, y));
        drawn.add(String.format("  text %s at %.1f,%.1f scale %.2f colour %08X", text, at.x, at.y, pose.m00(), color));
    }
}
