package selratra.hologram.entity

import net.minecraft.server.EntityArmorStand
import net.minecraft.server.EntityHuman
import net.minecraft.server.EntityPlayer
import net.minecraft.server.Packet
import net.minecraft.server.PacketPlayOutEntityDestroy
import net.minecraft.server.PacketPlayOutEntityMetadata
import net.minecraft.server.PacketPlayOutEntityTeleport
import net.minecraft.server.PacketPlayOutSpawnEntityLiving

import org.bukkit.Location
import org.bukkit.craftbukkit.CraftWorld
import org.bukkit.entity.Player

import selratra.block.Click
import selratra.extensions.onlinePlayers

/**
 * Sends to every player online at call time, with no visibility filter.
 */
internal fun broadcast(packet: Packet) = onlinePlayers.forEach { it.sendPacket(packet) }

/**
 * Invisible armor stand, placed at the location in its world, behind a hologram or a text line.
 */
open class EntityHologram(location: Location) : EntityArmorStand((location.world as CraftWorld).handle) {

    init {
        setPosition(location)
    }

    fun setPosition(location: Location) = setPosition(location.x, location.y, location.z)

    fun spawnInWorld(broadcast: Boolean) {
        // The entity is added to the world even without a broadcast, so the world ticks it.
        world.addEntity(this)
        if (broadcast) broadcast(PacketPlayOutSpawnEntityLiving(this))
    }

    fun broadcastTeleportPacket() = broadcast(PacketPlayOutEntityTeleport(this))

    open fun delete() {
        world.removeEntity(this)
        broadcast(PacketPlayOutEntityDestroy(id))
    }

    /**
     * Shows the player another name than everyone else sees.
     */
    fun setCustomNameTo(player: Player, name: String) = player.sendPacket(PacketPlayOutEntityMetadata(id, name))

    /**
     * Called on each server tick.
     */
    open fun onTick() {}

    /**
     * Called when a player right-clicks this entity, from the given distance.
     */
    open fun onEntityInteract(player: Player, click: Click, distance: Double): Boolean = true

    override fun tick() {
        // super.tick runs first, so onTick works with this tick's state.
        super.tick()
        onTick()
    }

    override fun interact(human: EntityHuman) =
        human is EntityPlayer && onEntityInteract(human.entityBukkit, Click.RIGHT, distance(human))
}
