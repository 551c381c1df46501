package selratra.hologram.api

import java.util.UUID

import net.minecraft.server.Entity

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.entity.Player

import selratra.block.Click
import selratra.interfaces.Refreshable

interface Line : Refreshable {

    val world: World
    val location: Location
    val holder: Entity
    val holderEntity: org.bukkit.entity.Entity
    /**
     * Follows the holder entity's id, so lines are identified by their backing entity.
     */
    val uniqueId: UUID get() = holder.uniqueID

    /**
     * Gets the hologram which the line is part of.
     */
    var hologram: Hologram
    var height: Double
    val hasOptions: Boolean

    fun display(location: Location)
    /**
     * Unlike the hologram's move, the default here does not broadcast.
     */
    fun move(location: Location, broadcast: Boolean = false)
    fun delete()

    /**
     * Hook method called when the visibility of the line changes for a player.
     */
    fun onVisibilityChange(player: Player, visible: Boolean)

    /**
     * Triggers with the click of the player on the line.
     */
    fun onInteract(player: Player, click: Click, distance: Double): Boolean
}
