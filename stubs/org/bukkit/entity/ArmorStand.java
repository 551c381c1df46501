// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package org.bukkit.entity;

public class ArmorStand extends Entity {
    public ArmorStand(net.minecraft.server.EntityArmorStand handle) { super(handle); }
}
