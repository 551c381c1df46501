// Stand-in for the Minecraft server (not the real API): only what selratra and its tests call.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.CraftWorld;

public abstract class World {
    public final List<Entity> entities = new ArrayList<>();

    public abstract CraftWorld getWorld();
    public void addEntity(Entity entity) { entities.add(entity); }
    public void removeEntity(Entity entity) { entities.remove(entity); }
    /** One tick for every entity; an entity may leave the world during it. */
    public void tick() { new ArrayList<>(entities).forEach(Entity::tick); }
}
