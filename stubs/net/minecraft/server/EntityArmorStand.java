// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

import org.bukkit.entity.ArmorStand;

public class EntityArmorStand extends EntityLiving {
    private ArmorStand bukkit;

    public EntityArmorStand(World world) { super(world); }
    @Override public ArmorStand getEntityBukkit() { return bukkit == null ? bukkit = new ArmorStand(this) : bukkit; }
}
