/*
 * Drives the library end to end the way a plugin would, printing each result. It registers items
 * and builds a hologram with a refreshing text line and item line, then ticks the world and
 * renames the text for one player. Next it hides a player and round-trips the visibility through a
 * tag. Finally it moves the hologram, saves and reloads the item line, lets a player pick it up,
 * and deletes everything.
 */
package selratra

import net.minecraft.server.NBTTagCompound

import org.bukkit.Material
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

import selratra.block.Click
import selratra.hologram.AbstractHologram
import selratra.hologram.AbstractItemLine
import selratra.hologram.api.Line
import selratra.item.AbstractItem
import selratra.item.ItemRegistry
import selratra.item.registerItem
import selratra.serializer.tag.impl.CompoundTag

/**
 * Uses the library as a plugin would, on the stand-in server that [Host] plays, and prints what came back.
 */
fun main() {
    val host = Host()
    // Host makes two players by default, so both names bind.
    val (alice, bob) = host.players
    class Wand(id: String) : AbstractItem(id)
    // "wand" is registered twice; as ItemRegistryTest shows, the second item replaces the first,
    // so the keys hold two ids.
    registerItem(Wand("wand"))
    ItemRegistry.register(Wand("wand"))
    ItemRegistry.register(Wand("pearl"))
    println("items: ${ItemRegistry.keys.sorted()}, wand found: ${ItemRegistry.find("wand") != null}")

    val hologram = object : AbstractHologram(host.at(70.0)) {
        override fun onInteract(player: Player, click: Click, line: Line) =
            println("interact: $click by alice: ${player.uniqueId == alice.uniqueID}, on the item line: ${line === lines[1]}")
    }
    // With the default interval of 20, the text switches from "Welcome" to "Have fun" on the 20th
    // tick.
    val text = hologram.addTextLine("Welcome").apply { addOption("Have fun"); allowRefresh = true }
    val item = hologram.addItemLine(ItemStack(Material.STONE, 1)) as AbstractItemLine
    item.addOption(ItemStack(Material.ENDER_PEARL, 16))
    item.allowRefresh = true
    hologram.display(host.at(70.0))
    println("displayed: '${text.holder.customName}' over ${item.itemStack.type}, world entities: ${host.world.entities.size}")
    host.tick(20)
    println("after 20 ticks: '${text.holder.customName}' over ${item.itemStack.type}")

    // Only bob receives a metadata packet; the name everyone else sees stays as it is.
    text.changeDisplayFor(bob.entityBukkit, "Hello Bob")
    println("bob was sent: ${bob.entityBukkit.packets.last()}")
    hologram.visibility.hide(bob.entityBukkit)
    val saved = hologram.visibility.save(CompoundTag())
    hologram.visibility.load(saved)
    println("hidden from bob after reload: ${hologram.visibility.isInvisible(bob.entityBukkit)}")

    item.interact(alice)
    // The tick is needed because a rider copies its vehicle's position only in Entity.tick, so the
    // item catches up with its carrier there.
    hologram.move(host.at(80.0))
    host.tick(1)
    println("moved: text at y=${text.location.y}, item at y=${item.location.y}")

    val tag = NBTTagCompound().also { item.saveEntityData(it) }
    // The copy has no hologram and takes its options from the saved tag.
    val copy = object : AbstractItemLine() {}.apply { loadEntityData(tag) }
    println("loaded item line options: ${copy.options}")

    // Collision gives the item only while allowPickup is on.
    item.allowPickup = true
    item.onCollideWithPlayer(alice)
    println("alice picked up: ${alice.entityBukkit.inventory.contents}, item line valid: ${item.isValid}")
    hologram.delete()
    println("hologram deleted: ${hologram.isDeleted}, world entities: ${host.world.entities.size}")
}
