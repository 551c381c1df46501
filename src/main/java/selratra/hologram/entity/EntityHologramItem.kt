package selratra.hologram.entity

import net.minecraft.server.EntityHuman
import net.minecraft.server.EntityItem
import net.minecraft.server.EntityPlayer
import net.minecraft.server.PacketPlayOutEntityDestroy
import net.minecraft.server.PacketPlayOutSpawnEntity
import net.minecraft.server.World
import net.minecraft.server.WorldServer

import org.bukkit.Location
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

import selratra.block.Click
import selratra.extensions.handlerCopy
import selratra.serializer.tag.impl.CompoundTag

/** Object type of an item entity in a spawn packet. */
internal const val ITEM_OBJECT_TYPE = 2

/**
 * Item entity of an item line, riding an [EntityItemCarrier] once displayed.
 */
open class EntityHologramItem(world: World) : EntityItem(world) {

    val worldServer: WorldServer
        get() = world as WorldServer

    /**
     * The server copy is stored, so later changes to item do not show.
     */
    fun setItem(item: ItemStack) = setItemStack(item.handlerCopy())

    fun spawnInWorld(location: Location, broadcast: Boolean) {
        setPosition(location.x, location.y, location.z)
        world.addEntity(this)
        // Unlike the stands, the item uses the non-living spawn packet.
        if (broadcast) broadcast(PacketPlayOutSpawnEntity(this, ITEM_OBJECT_TYPE, 0))
    }

    /**
     * Removes the item and the carrier it rides.
     */
    fun delete() {
        (vehicle as? EntityHologram)?.delete()
        // A line never displayed has no carrier and only removes itself.
        world.removeEntity(this)
        broadcast(PacketPlayOutEntityDestroy(id))
    }

    open fun onTick() {}

    open fun onEntityInteract(player: Player, click: Click, distance: Double): Boolean = true

    override fun tick() {
        super.tick()
        onTick()
    }

    override fun interact(human: EntityHuman) =
        human is EntityPlayer && onEntityInteract(human.entityBukkit, Click.RIGHT, distance(human))

    /**
     * Does nothing here; subclasses write their state into tag.
     */
    open fun saveEntityData(tag: CompoundTag) {}

    /**
     * Reads what can only be resolved once the world has loaded its entities.
     */
    open fun loadEntityDataLater(tag: CompoundTag) {}
}
