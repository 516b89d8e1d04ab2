// Stand-in for Minecraft's menu: its slots, numbered as they are added.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public void broadcastChanges() {
        // The client's player shares this menu with the server's: there is nothing to send.
    }
}
