/*
 * Checks holograms in a Host world with two players. The tests cover line order and placement,
 * per-player and global visibility with the packets they send, saving and loading hidden players,
 * and a text line's renaming, refresh and click forwarding. Every test starts from a hologram at
 * y=10.0 that already holds one text line, "Hello". Its onInteract records each click into clicks.
 */
package selratra.hologram

import java.util.UUID

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

import net.minecraft.server.PacketPlayOutEntityDestroy
import net.minecraft.server.PacketPlayOutEntityMetadata
import net.minecraft.server.PacketPlayOutSpawnEntityLiving

import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

import selratra.Host
import selratra.block.Click
import selratra.hologram.api.HologramVisibility
import selratra.hologram.api.Line
import selratra.serializer.tag.impl.CompoundTag
import selratra.serializer.tag.impl.toTagList

class HologramTest {
    private val host = Host()
    private val player = host.players[0].entityBukkit
    /**
     * Each entry is the player, button and line that the hologram's onInteract received, in order.
     */
    private val clicks = mutableListOf<Triple<Player, Click, Line>>()
    private val hologram = object : AbstractHologram(host.at(10.0)) {
        override fun onInteract(player: Player, click: Click, line: Line) {
            clicks += Triple(player, click, line)
        }
    }
    private val text = hologram.addTextLine("Hello") as AbstractTextLine

    @Test
    fun `lines hang below the hologram in order and follow it until it is deleted`() {
        val item = hologram.addItemLine(ItemStack(Material.STONE, 1)) as AbstractItemLine
        assertEquals(listOf<Line>(text, item), hologram.lines)
        // 1.3 matches the drop asserted below, from 10.0 down to the carrier at 8.7.
        assertEquals(1.3, hologram.height, 1e-9)

        hologram.display(host.at(10.0))
        assertEquals("Hello", text.customName)
        // 10.0 - 0.25 gives the text 9.75, and 9.75 - 1.05 gives the item carrier 8.7.
        assertEquals(listOf(10.0, 9.75, 8.7), listOf(hologram.locY, text.locY, item.vehicle!!.locY))

        hologram.move(host.at(20.0))
        // The item itself is checked, so one tick lets it ride to its carrier's new height.
        host.tick(1)
        assertEquals(listOf(20.0, 19.75, 18.7), listOf(hologram.locY, text.locY, item.locY))

        hologram.delete()
        assertTrue(hologram.isDeleted)
        // Nothing remains: not the hologram, the text line, the item or its carrier.
        assertTrue(host.world.entities.isEmpty())
    }

    @Test
    fun `hiding and showing a player sends packets for the hologram and its lines once`() {
        hologram.display(host.at(10.0))
        player.packets.clear()
        hologram.visibility.hide(player)
        // The repeated hide must send nothing more: exactly one destroy for the hologram, then one
        // for the text line.
        hologram.visibility.hide(player)
        assertEquals(listOf(PacketPlayOutEntityDestroy(hologram.id), PacketPlayOutEntityDestroy(text.id)), player.packets)
        assertTrue(hologram.visibility.isInvisible(player))
        assertTrue(hologram.visibility.isVisible(host.players[1].entityBukkit))

        player.packets.clear()
        hologram.visibility.show(player)
        hologram.visibility.show(player)
        assertEquals(listOf(PacketPlayOutSpawnEntityLiving(hologram), PacketPlayOutSpawnEntityLiving(text)), player.packets)
        assertTrue(hologram.visibility.isVisible(player))
    }

    @Test
    fun `the global switch tells each player's lines once, skipping hidden players`() {
        val other = host.players[1].entityBukkit
        hologram.display(host.at(10.0))
        hologram.visibility.hide(player)
        host.players.forEach { it.entityBukkit.packets.clear() }
        // Setting the global switch twice must tell the other player only once.
        hologram.visibility.isVisible = false
        hologram.visibility.isVisible = false
        assertTrue(hologram.visibility.isInvisible(other.uniqueId))
        hologram.visibility.isVisible = true
        // The global switch sends packets for the lines only, not for the hologram stand, and
        // skips the hidden player entirely.
        assertEquals(listOf(PacketPlayOutEntityDestroy(text.id), PacketPlayOutSpawnEntityLiving(text)), other.packets)
        assertTrue(player.packets.isEmpty())

        hologram.visibility.isVisible = false
        // Showing the player while the switch is off spawns only the hologram; the text follows
        // once the switch turns back on.
        hologram.visibility.show(player)
        assertEquals(listOf(PacketPlayOutSpawnEntityLiving(hologram)), player.packets)
        hologram.visibility.isVisible = true
        assertEquals(listOf(PacketPlayOutSpawnEntityLiving(hologram), PacketPlayOutSpawnEntityLiving(text)), player.packets)
    }

    @Test
    fun `hidden players load back in place of the old set, and a foreign entry fails`() {
        hologram.visibility.hide(player)
        val tag = hologram.visibility.save(CompoundTag())
        // The random extra UUID must be gone after load, so loading replaces the set rather than
        // adding to it.
        val loaded = HologramVisibility(hologram).apply { hiddenPlayers.add(UUID.randomUUID()) }
        loaded.load(tag)
        assertEquals(setOf(player.uniqueId), loaded.hiddenPlayers)

        // A compound is not a UuidTag, so loading this list throws ClassCastException.
        tag["HiddenPlayers"] = listOf(CompoundTag()).toTagList()
        assertFailsWith<ClassCastException> { loaded.load(tag) }
    }

    @Test
    fun `a text line is renamed for all or one player, refreshes on ticks and passes clicks on`() {
        text.addOption("World")
        text.allowRefresh = true
        text.refreshInterval = 2
        hologram.display(host.at(10.0))
        // The metadata goes to this player alone, and the shared customName keeps "Hello".
        text.changeDisplayFor(player, "Only you")
        assertEquals(PacketPlayOutEntityMetadata(text.id, "Only you"), player.packets.last())
        assertEquals("Hello", text.customName)

        // With an interval of 2: tick 1 keeps "Hello", tick 2 shows "World", and tick 4 wraps back
        // to "Hello".
        host.tick(1)
        assertEquals("Hello", text.customName)
        host.tick(1)
        assertEquals("World", text.customName)
        host.tick(2)
        assertEquals("Hello", text.customName)

        // Player 0 is an EntityPlayer, so the right click reaches the line, which returns true
        // after recording the click on the hologram.
        assertTrue(text.interact(host.players[0]))
        assertEquals(listOf(Triple(player, Click.RIGHT, text as Line)), clicks)
    }
}
