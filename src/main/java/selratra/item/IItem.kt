/*
 * Declares the contract a custom item fulfils: a string id plus hooks that receive the player, the
 * Bukkit ItemStack and event context such as slot, block, entity, Click or damage amount.
 * AbstractItem supplies defaults for all of them, and ItemRegistry looks implementations up by id.
 */
package selratra.item

import net.minecraft.server.NBTTagCompound
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import selratra.block.Click

interface IItem {

    /**
     * Registry key; another item registered with the same id replaces this one in ItemRegistry.
     */
    val id: String

    fun onTick(player: Player, item: ItemStack, slot: Int)

    fun onInteract(player: Player, item: ItemStack, click: Click): Boolean

    fun onBlockInteract(player: Player, item: ItemStack, block: Block, click: Click): Boolean

    fun onEntityInteract(player: Player, entity: Entity, item: ItemStack, click: Click): Boolean

    fun onPlace(player: Player, item: ItemStack, block: Block): Boolean

    fun onRelease(player: Player, item: ItemStack, slot: Int)

    fun onDamage(item: ItemStack, amount: Int): Boolean

    fun onDamageWith(player: Player, item: ItemStack, amount: Int): Boolean

    fun isDamageable(item: ItemStack): Boolean

    fun onItemBreak(player: Player, item: ItemStack)

    fun onBreak(player: Player, item: ItemStack, block: Block)

    fun canHarvest(player: Player, item: ItemStack, block: Block): Boolean

    fun canDestroy(player: Player, item: ItemStack, block: Block): Boolean

    fun canPlace(player: Player, item: ItemStack, block: Block): Boolean

    fun getBreakSpeed(player: Player, item: ItemStack, block: Block): Float

    fun getMaxStack(item: ItemStack): Int

    fun onLoad(item: ItemStack)

    fun onSave(item: ItemStack)

    /**
     * For per-stack state to survive, loadData has to read back the keys that saveData writes into
     * the tag.
     */
    fun saveData(item: ItemStack, tag: NBTTagCompound)

    fun loadData(item: ItemStack, tag: NBTTagCompound)
}
