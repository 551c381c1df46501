package selratra.hologram.api

import java.util.UUID

import org.bukkit.Location
import org.bukkit.World
import org.bukkit.entity.ArmorStand
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

import selratra.block.Click
import selratra.collections.IndexList
import selratra.hologram.entity.EntityHologram

/**
 * Interface that is like Hologram as this is the base implemented on any
 * implementation of the hologram.
 */
interface Hologram {

    val world: World
    val location: Location
    val handler: EntityHologram
    val entity: ArmorStand
    /**
     * Derived from the handler entity's unique id, so it stays fixed only as long as the same
     * handler is kept.
     */
    val hologramId: UUID get() = handler.uniqueID

    /**
     * List of lines are stored in it, all lines implements the same interface
     * which is [Line].
     */
    var lines: IndexList<Line>

    /**
     * Stores the visibility instance object for this hologram.
     */
    var visibility: HologramVisibility
    var deleteOnDisable: Boolean
    var isDeleted: Boolean

    /**
     * True once any line exists; false for an empty list.
     */
    val hasLines: Boolean get() = !lines.isEmpty()
    /**
     * Sum of every line's height, so a hologram with no lines has a height of 0.0; two lines of
     * 0.25 give 0.5.
     */
    val height: Double get() = lines.sumOf { it.height }

    fun display(location: Location)
    fun delete()
    fun move(location: Location, broadcast: Boolean = true)

    fun getLine(index: Int): Line = lines[index]
    fun addLine(line: Line): Boolean = lines.add(line)
    fun addLineFirst(line: Line) {
        lines.addFirst(line)
    }

    /**
     * An index out of range, or any other failure during removal, is swallowed and the list is
     * left as it was.
     */
    fun removeLine(index: Int) {
        try {
            lines.removeAt(index)
        } catch (e: Exception) {
        }
    }

    /**
     * Any exception from the removal is swallowed, so the caller never learns whether the line was
     * present.
     */
    fun removeLine(line: Line) {
        try {
            lines.remove(line)
        } catch (e: Exception) {
        }
    }

    /**
     * Fails silently on an invalid index instead of throwing.
     */
    fun setLine(index: Int, line: Line) {
        try {
            lines[index] = line
        } catch (e: Exception) {
        }
    }

    fun createTextLine(text: String): TextLine
    fun createItemLine(item: ItemStack): ItemLine

    /**
     * The line is created first and then appended, so it ends up last; the new line is returned
     * whether or not the add succeeded.
     */
    fun addTextLine(text: String): TextLine {
        val line = createTextLine(text)
        addLine(line)
        return line
    }
    fun addItemLine(item: ItemStack): ItemLine {
        val line = createItemLine(item)
        addLine(line)
        return line
    }

    /**
     * Called when a player interacts with a line of this hologram.
     */
    fun onInteract(player: Player, click: Click, line: Line)
}
