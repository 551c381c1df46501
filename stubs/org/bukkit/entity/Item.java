// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package org.bukkit.entity;

public class Item extends Entity {
    public Item(net.minecraft.server.EntityItem handle) { super(handle); }
}
