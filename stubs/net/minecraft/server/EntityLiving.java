// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

public abstract class EntityLiving extends Entity {
    public EntityLiving(World world) { super(world); }
}
