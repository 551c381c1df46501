// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
    private final List<ItemStack> contents = new ArrayList<>();

    /**
     * Appends unmerged, while Bukkit merges stacks and returns what didn't fit.
     */
    public void addItem(ItemStack... items) { contents.addAll(List.of(items)); }
    public List<ItemStack> getContents() { return contents; }
}
