// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

import org.bukkit.entity.Player;

public class EntityPlayer extends EntityHuman {
    private Player bukkit;

    public EntityPlayer(World world) { super(world); }
    @Override public Player getEntityBukkit() { return bukkit == null ? bukkit = new Player(this) : bukkit; }
}
