/*
 * Defines a hologram line shown by a dropped-item entity, holding a list of option stacks with one
 * marked current by IndexList. The stack on display changes only through changeDisplay, which
 * copies the given stack into the holder entity.
 */
package selratra.hologram.api

import net.minecraft.server.Blocks

import org.bukkit.entity.Item
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

import selratra.collections.IndexList
import selratra.extensions.handlerCopy
import selratra.hologram.entity.EntityHologramItem

interface ItemLine : Line {

    override val holder: EntityHologramItem
    override val holderEntity: Item
    var options: IndexList<ItemStack>
    override val hasOptions: Boolean get() = !options.isEmpty()
    var allowPickup: Boolean

    fun changeDisplay(item: ItemStack) {
        // When handlerCopy gives null, a barrier block stack is shown instead, so the entity still
        // gets an item.
        holder.setItemStack(item.handlerCopy() ?: net.minecraft.server.ItemStack(Blocks.BARRIER))
    }

    fun getOption(index: Int): ItemStack = options[index]
    fun addOption(option: ItemStack) {
        options.addLast(option)
    }

    fun addOptionFirst(option: ItemStack) {
        options.addFirst(option)
    }

    fun removeOption(index: Int) {
        // Any exception, such as an out-of-range index, is caught and ignored, so callers get no
        // error.
        try {
            options.removeAt(index)
        } catch (e: Exception) {
        }
    }

    fun setOption(index: Int, option: ItemStack) {
        try {
            options[index] = option
        } catch (e: Exception) {
        }
    }

    /**
     * Which entry is current is tracked by IndexList itself.
     */
    fun currentOption(): ItemStack = options.current()
    fun onPickup(player: Player)
}
