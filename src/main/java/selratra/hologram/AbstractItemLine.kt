/*
 * Shows an item as a hologram line: an item entity is spawned and mounted on a separately spawned
 * carrier entity, so moving the line only needs the carrier moved. Each tick, onTick asks
 * canRefresh and, on the set interval, swaps the shown item to the next entry of options.
 * Visibility changes send spawn or destroy packets for the carrier and the item separately.
 * Settings and items are stored in NBT, while the carrier's UUID goes into a CompoundTag that
 * loadEntityDataLater resolves back to the carrier. The carrier is set only by display or
 * loadEntityDataLater, and move and refresh do nothing until then.
 */
package selratra.hologram

import net.minecraft.server.Entity
import net.minecraft.server.EntityHuman
import net.minecraft.server.EntityPlayer
import net.minecraft.server.NBTTagCompound
import net.minecraft.server.NBTTagList
import net.minecraft.server.PacketPlayOutEntityDestroy
import net.minecraft.server.PacketPlayOutSpawnEntity
import net.minecraft.server.PacketPlayOutSpawnEntityLiving
import net.minecraft.server.World

import org.bukkit.Location
import org.bukkit.craftbukkit.CraftWorld
import org.bukkit.craftbukkit.inventory.CraftItemStack
import org.bukkit.entity.Item
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

import selratra.block.Click
import selratra.collections.newIndexList
import selratra.extensions.handlerCopy
import selratra.extensions.worlds
import selratra.hologram.api.Hologram
import selratra.hologram.api.ItemLine
import selratra.hologram.entity.EntityHologramItem
import selratra.hologram.entity.EntityItemCarrier
import selratra.hologram.entity.ITEM_OBJECT_TYPE
import selratra.serializer.tag.impl.CompoundTag
import selratra.serializer.tag.impl.UuidTag
import selratra.serializer.tag.impl.getUuid

/**
 * Hologram line showing an item entity that rides an invisible carrier entity.
 */
abstract class AbstractItemLine : EntityHologramItem, ItemLine {
    /**
     * Items the line can show; refresh walks through them with toNextOrFirst.
     */
    override var options = newIndexList<ItemStack>()
    override var height = 1.05
    override var allowPickup = false
        set(value) {
            // With the largest Short value as pickup delay, the delay never counts down to zero
            // while pickup is off.
            pickupDelay = if (value) 0 else Short.MAX_VALUE.toInt()
            field = value
        }
    override var allowRefresh: Boolean = false
    /**
     * Measured in ticks and used as the divisor of ticksLived in canRefresh, so it must not be
     * zero.
     */
    override var refreshInterval: Int = 20

    override lateinit var hologram: Hologram
    /**
     * Guards reads of the lateinit hologram, which throw until it is set; only the Hologram
     * constructor sets it.
     */
    val isHologramInitialized: Boolean
        get() = this::hologram.isInitialized

    override val world: org.bukkit.World
        get() = (this as Entity).world.world
    override val location: Location
        get() = Location((this as Entity).world.world, locX, locY, locZ)

    override val holder: EntityHologramItem
        get() = this
    override val holderEntity: Item
        get() = entityBukkit

    private val isCarrierInitialized: Boolean
        get() = this::carrier.isInitialized
    private lateinit var carrier: EntityItemCarrier

    constructor(world: World) : super(world)
    /**
     * Without arguments, the entity is created in the handle of the first listed world.
     */
    constructor()
            : this((worlds[0] as CraftWorld).handle)
    constructor(hologram: Hologram) : this(hologram.handler.world) {
        this.hologram = hologram
    }

    override fun display(location: Location) {
        // The item is set before spawning so that the spawned entity already shows the first
        // option.
        if (hasOptions) {
            this.setItem(options[0])
        }
        // The carrier is spawned before the item so that mount has a spawned vehicle to attach to.
        carrier = EntityItemCarrier(location)
        carrier.spawnInWorld(true)
        this.spawnInWorld(location, true)
        this.mount(carrier)
    }

    override fun move(location: Location, broadcast: Boolean) {
        // Only the carrier is repositioned; the item follows because it rides the carrier.
        if (!isValid || !isCarrierInitialized) {
            return
        }
        carrier.setPosition(location)
        if (broadcast) {
            carrier.broadcastTeleportPacket()
        }
    }

    override fun onVisibilityChange(player: Player, visible: Boolean) {
        if (isCarrierInitialized) {
            // The carrier packet is sent before the item packet, both when showing and when
            // hiding.
            player.sendPacket(
                if (visible) PacketPlayOutSpawnEntityLiving(carrier) else
                    PacketPlayOutEntityDestroy(carrier.id)
            )
        }
        if (isValid) {
            player.sendPacket(if (visible) PacketPlayOutSpawnEntity(this, ITEM_OBJECT_TYPE, 0) else
                PacketPlayOutEntityDestroy(this.id))
        }
    }

    override fun onInteract(player: Player, click: Click, distance: Double): Boolean {
        return true // Interaction isn't prevented.
    }

    override fun onPickup(player: Player) {
        // Additional actions.
    }

    override fun canRefresh(): Boolean {
        if (!this.allowRefresh || !this.isHologramInitialized ||
            !this.isCarrierInitialized) {
            return false
        }
        if (!this.isValid || !this.carrier.isValid || !this.hasOptions) {
            return false
        }
        // With an interval of 20, ticksLived 40 gives 40 % 20 = 0 and refreshes, while 41 gives 1
        // and does not.
        if (ticksLived % this.refreshInterval != 0) {
            return false
        }
        return true
    }

    override fun refresh() {
        // Advances through options and wraps back to the first entry after the last.
        val item = options.toNextOrFirst()
        changeDisplay(item)
    }

    override fun onCollideWithPlayer(entityhuman: EntityHuman?) {
        if (entityhuman !is EntityPlayer) {
            return
        }
        // When pickup is on, the current option is given to the player and the line deleted.
        // onPickup runs for every player collision, even when pickup is off.
        if (allowPickup) { // Default behavior
            entityhuman.entityBukkit.inventory.addItem(this.currentOption())
            delete()
        }
        onPickup(entityhuman.entityBukkit)
    }

    override fun onTick() {
        if (!this.canRefresh()) {
            return
        }
        this.refresh()
    }

    override fun onEntityInteract(player: Player, click: Click, distance: Double): Boolean {
        if (isHologramInitialized) {
            // The hologram is told first; the result comes only from onInteract, which returns
            // true here.
            hologram.onInteract(player, click, this)
        }
        return onInteract(player, click, distance)
    }

    override fun saveEntityData(tag: NBTTagCompound) {
        super.saveEntityData(tag)
        try {
            tag.setBoolean("AllowRefresh", this.allowRefresh)
            tag.setBoolean("AllowPickup", this.allowPickup)
            tag.setInt("RefreshInterval", this.refreshInterval)
            tag.setDouble("LineHeight", this.height)
            if (hasOptions) {
                val lines = NBTTagList()
                for (option in options) {
                    // Options whose handlerCopy is null are skipped, so the saved list can be
                    // shorter than options.
                    val stack = option.handlerCopy() ?: continue
                    lines.add(stack.writeToNBT(NBTTagCompound()))
                }
                // With no options, no "Lines" key is written, and loading then adds nothing.
                tag["Lines"] = lines
            }
        } catch (ex: Exception) {
            // A failure while writing deletes the line instead of passing the exception on.
            delete()
        }
    }

    override fun loadEntityData(tag: NBTTagCompound) {
        super.loadEntityData(tag)
        try {
            this.allowRefresh = tag.getBoolean("AllowRefresh")
            // Assigning through the setter also updates pickupDelay to match the loaded flag.
            this.allowPickup = tag.getBoolean("AllowPickup")
            this.refreshInterval = tag.getInt("RefreshInterval")
            this.height = tag.getDouble("LineHeight")
            if (tag.hasKey("Lines")) {
                // NBT list type 10 is the compound tag type, so only compound entries are read.
                val lines = tag.getList("Lines", 10)
                for (line in lines) {
                    if (line !is NBTTagCompound) {
                        continue
                    }
                    val stack = net.minecraft.server.ItemStack.createStack(line)
                    // Loaded items are appended to whatever options already holds; the list is not
                    // cleared first.
                    this.options.add(CraftItemStack.asBukkitCopy(stack))
                }
            }
        } catch (ex: Exception) {
            delete()
        }
    }

    override fun saveEntityData(tag: CompoundTag) {
        try {
            if (isCarrierInitialized) {
                // Only the carrier's UUID is stored, so loadEntityDataLater can find the carrier
                // entity again.
                tag.put("Carrier", UuidTag.of(carrier.uniqueID))
            }
        } catch (ex: Exception) {
            delete()
        }
    }

    override fun loadEntityDataLater(tag: CompoundTag) {
        try {
            if (tag.containsKey("Carrier")) {
                val entity = worldServer.getEntity(tag.getUuid("Carrier"))
                // If no entity is found or it is not a carrier, carrier stays unset, and move and
                // refresh keep doing nothing.
                if (entity is EntityItemCarrier) {
                    carrier = entity
                }
            }
        } catch (ex: Exception) {
            delete()
        }
    }

}
