// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

import org.bukkit.Material;

public class Block {
    public final Material material;

    public Block(Material material) { this.material = material; }
}
