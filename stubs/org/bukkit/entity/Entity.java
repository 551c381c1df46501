// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package org.bukkit.entity;

import java.util.UUID;

import net.minecraft.server.EntityLiving;
import net.minecraft.server.PacketPlayOutEntityDestroy;
import net.minecraft.server.PacketPlayOutSpawnEntity;
import net.minecraft.server.PacketPlayOutSpawnEntityLiving;

/** The Bukkit view of a server entity. */
public class Entity {
    protected final net.minecraft.server.Entity handle;

    public Entity(net.minecraft.server.Entity handle) { this.handle = handle; }
    public UUID getUniqueId() { return handle.uniqueID; }
    public void hideTo(Player player) { player.sendPacket(new PacketPlayOutEntityDestroy(handle.id)); }
    public void showTo(Player player) {
        player.sendPacket(handle instanceof EntityLiving living ? new PacketPlayOutSpawnEntityLiving(living)
                : new PacketPlayOutSpawnEntity(handle, 0, 0));
    }
}
