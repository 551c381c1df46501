// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

/** The entity's position when the packet was made. */
public record PacketPlayOutEntityTeleport(int id, double x, double y, double z) implements Packet {
    public PacketPlayOutEntityTeleport(Entity entity) { this(entity.id, entity.locX, entity.locY, entity.locZ); }
}
