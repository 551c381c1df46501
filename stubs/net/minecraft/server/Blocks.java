// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

import org.bukkit.Material;

public final class Blocks {
    public static final Block BARRIER = new Block(Material.BARRIER);
}
