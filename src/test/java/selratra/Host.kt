package selratra

import net.minecraft.server.EntityPlayer
import net.minecraft.server.WorldServer

import org.bukkit.Bukkit
import org.bukkit.Location

/**
 * Plays the server's part on the stand-in: one world with online players at its origin.
 */
class Host(playerCount: Int = 2) {
    val world = WorldServer()
    val players = List(playerCount) { EntityPlayer(world) }

    init {
        // The shared lists are cleared first, so each Host starts with only its own world and
        // players.
        Bukkit.getWorlds().apply { clear(); add(world.world) }
        Bukkit.getOnlinePlayers().apply { clear(); players.forEach { add(it.entityBukkit) } }
    }

    /**
     * Every location sits at x and z zero and differs only in height.
     */
    fun at(y: Double) = Location(world.world, 0.0, y, 0.0)

    fun tick(times: Int) = repeat(times) { world.tick() }
}
