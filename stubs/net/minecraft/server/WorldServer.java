// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

import java.util.UUID;

import org.bukkit.craftbukkit.CraftWorld;

public class WorldServer extends World {
    private final CraftWorld world = new CraftWorld(this);

    @Override public CraftWorld getWorld() { return world; }
    public Entity getEntity(UUID id) { return entities.stream().filter(e -> e.uniqueID.equals(id)).findFirst().orElse(null); }
}
