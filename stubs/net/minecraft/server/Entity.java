// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

import java.util.UUID;

/** A server entity; it is valid while its world holds it, and the world ticks it. */
public abstract class Entity {
    private static int lastId;

    public World world;
    public double locX, locY, locZ;
    public int ticksLived;
    public final int id = ++lastId;
    public final UUID uniqueID = UUID.randomUUID();
    public Entity vehicle;
    public String customName;

    public Entity(World world) { this.world = world; }
    public abstract org.bukkit.entity.Entity getEntityBukkit();
    public boolean isValid() { return world.entities.contains(this); }
    public void setPosition(double x, double y, double z) { locX = x; locY = y; locZ = z; }
    public double distance(Entity other) { return Math.sqrt(Math.pow(locX - other.locX, 2) + Math.pow(locY - other.locY, 2) + Math.pow(locZ - other.locZ, 2)); }
    public void mount(Entity vehicle) { this.vehicle = vehicle; }
    public void setCustomName(String name) { customName = name; }
    /** One server tick: a rider follows its vehicle. */
    public void tick() {
        ticksLived++;
        if (vehicle != null) setPosition(vehicle.locX, vehicle.locY, vehicle.locZ);
    }
    /** A player right-clicks this entity; true when the click was handled. */
    public boolean interact(EntityHuman human) { return false; }
    public void onCollideWithPlayer(EntityHuman human) {}
    public void saveEntityData(NBTTagCompound tag) {}
    public void loadEntityData(NBTTagCompound tag) {}
}
