/*
 * Builds a hologram from an armor-stand entity that is its own handler, and keeps its lines in an
 * IndexList. display and move first place the stand itself. They then walk the lines through
 * placeLines, which gives each line a location lowered by the running sum of line heights. delete
 * removes every line before removing the stand, and marks the hologram deleted only after that.
 * Text and item lines are created as anonymous subclasses bound to this hologram, each seeded with
 * its first option.
 */
package selratra.hologram

import net.minecraft.server.Entity

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.entity.ArmorStand
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

import selratra.block.Click
import selratra.collections.IndexList
import selratra.collections.newIndexList
import selratra.hologram.api.Hologram
import selratra.hologram.api.HologramVisibility
import selratra.hologram.api.ItemLine
import selratra.hologram.api.Line
import selratra.hologram.api.TextLine
import selratra.hologram.entity.EntityHologram

/**
 * Hologram whose handler is itself; its lines hang below it, the first one highest.
 */
abstract class AbstractHologram(location: Location) : EntityHologram(location), Hologram {
    override var lines: IndexList<Line> = newIndexList()
    override var visibility = HologramVisibility(this)
    override var deleteOnDisable = false
    override var isDeleted = false

    /**
     * The cast reaches the server entity's own world field rather than this property; that field's
     * world is the Bukkit one.
     */
    override val world: World
        get() = (this as Entity).world.world
    /**
     * A new Location is built from the entity coordinates on each read, so changing the returned
     * object does not move the hologram.
     */
    override val location: Location
        get() = Location((this as Entity).world.world, locX, locY, locZ)
    override val handler: EntityHologram
        get() = this
    override val entity: ArmorStand
        get() = entityBukkit

    override fun display(location: Location) {
        setPosition(location)
        spawnInWorld(true)
        placeLines(location) { line, at -> line.display(at) }
    }

    /**
     * The position is set before broadcasting so the teleport packet carries the new coordinates;
     * the lines get the same broadcast flag.
     */
    override fun move(location: Location, broadcast: Boolean) {
        setPosition(location)
        if (broadcast) {
            broadcastTeleportPacket()
        }
        placeLines(location) { line, at -> line.move(at, broadcast) }
    }

    /**
     * Each line stands lower than the one before it by its own height.
     */
    private inline fun placeLines(location: Location, place: (Line, Location) -> Unit) {
        // Worked example: with the hologram at y=10.0, a text line of height 0.25 lands at 9.75,
        // and an item line of height 1.05 then lands at 8.7.
        var y = location.y
        for (line in lines) {
            y -= line.height
            place(line, Location(location.world, location.x, y, location.z))
        }
    }

    /**
     * Lines go first, and isDeleted turns true only after the stand's own removal and destroy
     * broadcast.
     */
    override fun delete() {
        lines.forEach { it.delete() }
        super.delete()
        isDeleted = true
    }

    /**
     * Each call makes a fresh line with the text as its first option; this method does not add it
     * to lines.
     */
    override fun createTextLine(text: String): TextLine =
        object : AbstractTextLine(this) {}.apply { addOption(text) }

    override fun createItemLine(item: ItemStack): ItemLine =
        object : AbstractItemLine(this) {}.apply { addOption(item) }

    /**
     * Does nothing by default; text lines call it with themselves before running their own
     * onInteract.
     */
    override fun onInteract(player: Player, click: Click, line: Line) {}
}
