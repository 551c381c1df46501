// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package org.bukkit;

public enum Material {
    AIR(0), STONE(64), BARRIER(64), ENDER_PEARL(16);

    private final int maxStackSize;

    Material(int maxStackSize) { this.maxStackSize = maxStackSize; }
    public int getMaxStackSize() { return maxStackSize; }
}
