// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package org.bukkit.craftbukkit;

import net.minecraft.server.WorldServer;
import org.bukkit.World;

public class CraftWorld implements World {
    private final WorldServer handle;

    public CraftWorld(WorldServer handle) { this.handle = handle; }
    public WorldServer getHandle() { return handle; }
}
