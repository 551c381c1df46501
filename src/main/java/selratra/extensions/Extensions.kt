package selratra.extensions

import org.bukkit.Bukkit
import org.bukkit.World
import org.bukkit.craftbukkit.inventory.CraftItemStack
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack

/**
 * This is a getter, so each use asks Bukkit again rather than keeping a snapshot.
 */
val onlinePlayers: Collection<Player> get() = Bukkit.getOnlinePlayers()
val worlds: List<World> get() = Bukkit.getWorlds()

fun logWarning(message: String) = Bukkit.getLogger().warning(message)

/**
 * The server's own copy of this stack, or null where the server holds none, as for air.
 */
fun ItemStack.handlerCopy(): net.minecraft.server.ItemStack? = CraftItemStack.asNMSCopy(this)
