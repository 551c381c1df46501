/*
 * Defines a hologram line shown as an armor stand's custom name, with a list of option strings and
 * one current option. The name can be set for everyone or for one player.
 */
package selratra.hologram.api

import org.bukkit.entity.ArmorStand
import org.bukkit.entity.Player

import selratra.collections.IndexList
import selratra.hologram.entity.EntityHologram

interface TextLine : Line {

    override val holder: EntityHologram
    override val holderEntity: ArmorStand
    var options: IndexList<String>
    override val hasOptions: Boolean get() = !options.isEmpty()

    fun changeDisplay(line: String) {
        holder.setCustomName(line)
    }

    /**
     * Goes through setCustomNameTo, so only the given player is sent this name.
     */
    fun changeDisplayFor(player: Player, line: String) {
        holder.setCustomNameTo(player, line)
    }

    fun getOption(index: Int): String = options[index]
    fun addOption(option: String) {
        options.addLast(option)
    }

    fun addOptionFirst(option: String) {
        options.addFirst(option)
    }

    /**
     * Any exception, such as an out-of-range index, is caught and ignored.
     */
    fun removeOption(index: Int) {
        try {
            options.removeAt(index)
        } catch (e: Exception) {
        }
    }

    fun setOption(index: Int, option: String) {
        try {
            options[index] = option
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the entry IndexList marks as current; check hasOptions first on an empty list.
     */
    fun currentOption(): String = options.current()
}
