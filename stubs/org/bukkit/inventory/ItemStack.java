// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type, int amount) {
    public int getMaxStackSize() { return type.getMaxStackSize(); }
}
