/*
 * Checks item lines, each an invisible carrier stand plus an item entity riding it, with the
 * carrier spawned first. The tests cover display packets, timed refresh, where air shows as a
 * barrier, pickup, per-player visibility, and moving before and after display. They also cover
 * saving and loading through NBT, and finding the carrier again through a CompoundTag. Every line
 * is built on one hologram, with options added in the order given.
 */
package selratra.hologram

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

import net.minecraft.server.NBTTagCompound
import net.minecraft.server.PacketPlayOutEntityDestroy
import net.minecraft.server.PacketPlayOutEntityTeleport
import net.minecraft.server.PacketPlayOutSpawnEntity
import net.minecraft.server.PacketPlayOutSpawnEntityLiving

import org.bukkit.Material
import org.bukkit.craftbukkit.inventory.CraftItemStack
import org.bukkit.inventory.ItemStack

import selratra.Host
import selratra.hologram.entity.EntityItemCarrier
import selratra.serializer.tag.impl.CompoundTag

class ItemLineTest {
    private val host = Host()
    private val packets = host.players[0].entityBukkit.packets
    private val stone = ItemStack(Material.STONE, 1)
    private val pearl = ItemStack(Material.ENDER_PEARL, 2)

    private val hologram = object : AbstractHologram(host.at(5.0)) {}

    /**
     * Called with no options, it gives an empty line used as a load target.
     */
    private fun line(vararg options: ItemStack) =
        object : AbstractItemLine(hologram) {}.apply { options.forEach(::addOption) }
    /**
     * Converts the server stack back to Bukkit so it compares equal to stone or pearl.
     */
    private val AbstractItemLine.shown get() = CraftItemStack.asBukkitCopy(itemStack)
    /**
     * The cast throws while vehicle is null, that is, before display.
     */
    private val AbstractItemLine.carrier get() = vehicle as EntityItemCarrier

    @Test
    fun `display spawns the carrier and the item riding it with the first option`() {
        val line = line(stone, pearl)
        line.display(host.at(5.0))
        assertTrue(line.isValid && line.carrier.isValid)
        assertEquals(stone, line.shown)
        // 2 is ITEM_OBJECT_TYPE; the carrier's spawn packet always precedes the item's.
        assertEquals(listOf(PacketPlayOutSpawnEntityLiving(line.carrier), PacketPlayOutSpawnEntity(line, 2, 0)), packets)
    }

    @Test
    fun `refresh moves to the next option every interval, shows a barrier for air and wraps`() {
        val line = line(stone, pearl, ItemStack(Material.AIR, 1))
        line.allowRefresh = true
        line.refreshInterval = 3
        line.display(host.at(5.0))
        // Interval 3: ticks 1 and 2 keep stone, tick 3 shows pearl, tick 6 reaches air and shows a
        // barrier, and tick 9 wraps to stone.
        host.tick(2)
        assertEquals(stone, line.shown)
        host.tick(1)
        assertEquals(pearl, line.shown)
        host.tick(3)
        assertEquals(Material.BARRIER, line.itemStack.type)
        host.tick(3)
        assertEquals(stone, line.shown)
    }

    @Test
    fun `pickup gives the current option and deletes the line only while allowed`() {
        val line = line(stone)
        line.display(host.at(5.0))
        val player = host.players[0]
        // Without allowPickup, the collision gives nothing and the line stays in the world.
        line.onCollideWithPlayer(player)
        assertTrue(player.entityBukkit.inventory.contents.isEmpty())
        assertTrue(line.isValid)

        line.allowPickup = true
        line.onCollideWithPlayer(player)
        assertEquals(listOf(stone), player.entityBukkit.inventory.contents)
        assertTrue(host.world.entities.isEmpty())
        // EntityHologramItem.delete removes the carrier first, so the item's destroy packet comes
        // last.
        assertEquals(PacketPlayOutEntityDestroy(line.id), packets.last())
    }

    @Test
    fun `visibility change sends the carrier then the item`() {
        val line = line(stone)
        line.display(host.at(5.0))
        packets.clear()
        line.onVisibilityChange(host.players[0].entityBukkit, false)
        // Hiding destroys the carrier, then the item; showing spawns them in that same order.
        assertEquals(listOf(PacketPlayOutEntityDestroy(line.carrier.id), PacketPlayOutEntityDestroy(line.id)), packets)
        packets.clear()
        line.onVisibilityChange(host.players[0].entityBukkit, true)
        assertEquals(listOf(PacketPlayOutSpawnEntityLiving(line.carrier), PacketPlayOutSpawnEntity(line, 2, 0)), packets)
    }

    @Test
    fun `move does nothing before display and moves the carrier after it`() {
        val line = line(stone)
        // Before display there is no carrier, so move leaves vehicle null and sends no packet.
        line.move(host.at(9.0), true)
        assertNull(line.vehicle)
        assertTrue(packets.isEmpty())

        line.display(host.at(5.0))
        line.move(host.at(9.0), true)
        // The teleport goes to the carrier; the item reaches 9.0 only after a tick copies its
        // vehicle's position.
        assertEquals(PacketPlayOutEntityTeleport(line.carrier.id, 0.0, 9.0, 0.0), packets.last())
        host.tick(1)
        assertEquals(9.0, line.locY)
    }

    @Test
    fun `saved data loads into a new line without the air options`() {
        val line = line(stone, ItemStack(Material.AIR, 1), pearl)
        line.allowRefresh = true
        line.refreshInterval = 7
        line.height = 2.5
        line.allowPickup = true
        val tag = NBTTagCompound()
        line.saveEntityData(tag)

        val copy = line()
        copy.loadEntityData(tag)
        // The air option is dropped on the way through the tag, while refresh, interval, height
        // and pickup carry over.
        assertEquals(listOf(stone, pearl), copy.options)
        assertTrue(copy.allowRefresh)
        assertEquals(7, copy.refreshInterval)
        assertEquals(2.5, copy.height)
        assertTrue(copy.allowPickup)
    }

    @Test
    fun `a broken saved stack deletes the loading line`() {
        val line = line(stone)
        line.display(host.at(5.0))
        val tag = NBTTagCompound()
        // A stack entry without its fields under "Lines" ends with the loading line removed from
        // its world.
        tag["Lines"] = net.minecraft.server.NBTTagList().apply { add(NBTTagCompound()) }
        line.loadEntityData(tag)
        assertFalse(line.isValid)
    }

    @Test
    fun `the carrier is found again through the compound tag`() {
        val line = line(stone)
        line.display(host.at(5.0))
        val tag = CompoundTag()
        line.saveEntityData(tag)

        val copy = line()
        copy.loadEntityDataLater(tag)
        packets.clear()
        // The first spawn packet is for the original line's carrier, which shows the copy found
        // that carrier from the saved tag.
        copy.onVisibilityChange(host.players[0].entityBukkit, true)
        assertEquals(PacketPlayOutSpawnEntityLiving(line.carrier), packets.first())
    }
}
