/*
 * Gives every IItem callback a default so a concrete item overrides only the hooks it needs:
 * Boolean hooks return true, Unit hooks do nothing, break speed is 0f and the stack limit comes
 * from the ItemStack itself.
 */
package selratra.item

import net.minecraft.server.NBTTagCompound
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import selratra.block.Click

/**
 * The constructor's id becomes the interface property, so it is fixed for the object's life and is
 * the key ItemRegistry stores the item under.
 */
abstract class AbstractItem(override val id: String) : IItem {
    override fun onTick(player: Player, item: ItemStack, slot: Int) {}
    override fun onInteract(player: Player, item: ItemStack, click: Click) = true
    override fun onBlockInteract(player: Player, item: ItemStack, block: Block, click: Click) = true
    override fun onEntityInteract(player: Player, entity: Entity, item: ItemStack, click: Click) = true
    override fun onPlace(player: Player, item: ItemStack, block: Block) = true
    override fun onRelease(player: Player, item: ItemStack, slot: Int) {}
    override fun onDamage(item: ItemStack, amount: Int) = true
    override fun onDamageWith(player: Player, item: ItemStack, amount: Int) = true
    override fun isDamageable(item: ItemStack) = true
    override fun onItemBreak(player: Player, item: ItemStack) {}
    override fun onBreak(player: Player, item: ItemStack, block: Block) {}
    override fun canHarvest(player: Player, item: ItemStack, block: Block) = true
    override fun canDestroy(player: Player, item: ItemStack, block: Block) = true
    override fun canPlace(player: Player, item: ItemStack, block: Block) = true
    override fun getBreakSpeed(player: Player, item: ItemStack, block: Block) = 0f
    /**
     * Uses the Bukkit stack's own maxStackSize, so the item stacks as the plain ItemStack would
     * unless a subclass overrides this.
     */
    override fun getMaxStack(item: ItemStack) = item.maxStackSize
    override fun onLoad(item: ItemStack) {}
    override fun onSave(item: ItemStack) {}
    override fun saveData(item: ItemStack, tag: NBTTagCompound) {}
    override fun loadData(item: ItemStack, tag: NBTTagCompound) {}
}
