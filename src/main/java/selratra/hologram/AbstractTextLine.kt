/*
 * Implements a text line as its own armor-stand entity whose custom name shows one of its string
 * options. display shows the first option, places the stand and spawns it for everyone. move and
 * visibility changes act only while the entity is still in its world. Every server tick passes
 * through onTick, which calls refresh when canRefresh allows, stepping through the options
 * round-robin with toNextOrFirst. A player's click is first reported to the owning hologram with
 * this line, then answered by the line's own onInteract.
 */
package selratra.hologram

import net.minecraft.server.Entity
import net.minecraft.server.PacketPlayOutEntityDestroy
import net.minecraft.server.PacketPlayOutSpawnEntityLiving

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.entity.ArmorStand
import org.bukkit.entity.Player

import selratra.block.Click
import selratra.collections.newIndexList
import selratra.hologram.api.Hologram
import selratra.hologram.api.TextLine
import selratra.hologram.entity.EntityHologram

/**
 * Hologram line showing its current option as the name of an invisible armor stand.
 */
abstract class AbstractTextLine(override var hologram: Hologram) : EntityHologram(hologram.location), TextLine {
    override var options = newIndexList<String>()
    /**
     * This is the drop that placeLines subtracts before placing this line under the previous one.
     */
    override var height = 0.25
    override var allowRefresh: Boolean = false
    /**
     * Counted in ticksLived; it must be positive, because a zero value makes the modulo in
     * canRefresh throw once the other checks pass.
     */
    override var refreshInterval: Int = 20

    override val world: World
        get() = (this as Entity).world.world
    override val location: Location
        get() = Location((this as Entity).world.world, locX, locY, locZ)

    override val holder: EntityHologram
        get() = this
    override val holderEntity: ArmorStand
        get() = entityBukkit

    override fun display(location: Location) {
        if (hasOptions) {
            changeDisplay(options[0])
        }
        setPosition(location)
        spawnInWorld(true)
    }

    override fun move(location: Location, broadcast: Boolean) {
        // Before display the entity is not in its world, so nothing moves and no packet is sent.
        if (!isValid) {
            return
        }
        setPosition(location)
        if (broadcast) {
            broadcastTeleportPacket()
        }
    }

    /**
     * Reaches only this player; a line removed from the world sends nothing.
     */
    override fun onVisibilityChange(player: Player, visible: Boolean) {
        if (isValid) {
            player.sendPacket(if (visible) PacketPlayOutSpawnEntityLiving(this) else PacketPlayOutEntityDestroy(id))
        }
    }

    override fun onInteract(player: Player, click: Click, distance: Double): Boolean {
        return true // Interaction isn't prevented.
    }

    /**
     * Worked example: Entity.tick raises ticksLived before onTick runs, so with an interval of 2
     * the first tick gives 1 % 2 = 1, no refresh, and the second gives 2 % 2 = 0, a refresh.
     */
    override fun canRefresh(): Boolean =
        allowRefresh && isValid && hasOptions && ticksLived % refreshInterval == 0

    override fun refresh() {
        changeDisplay(options.toNextOrFirst())
    }

    override fun onTick() {
        if (canRefresh()) {
            refresh()
        }
    }

    /**
     * The hologram is told on every click, whatever the line answers; the result comes from the
     * line alone.
     */
    override fun onEntityInteract(player: Player, click: Click, distance: Double): Boolean {
        hologram.onInteract(player, click, this)
        return onInteract(player, click, distance)
    }
}
