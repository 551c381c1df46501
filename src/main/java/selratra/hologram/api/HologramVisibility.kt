package selratra.hologram.api

import java.util.UUID

import org.bukkit.entity.Player

import selratra.extensions.onlinePlayers
import selratra.graphical.interfaces.Visible
import selratra.interfaces.Storable
import selratra.serializer.tag.impl.CompoundTag
import selratra.serializer.tag.impl.getListOrNull
import selratra.serializer.tag.impl.toTagList
import selratra.serializer.tag.impl.UuidTag

/**
 * Class that is responsible for the visibility of a hologram, both for
 * everyone and for specific players.
 */
open class HologramVisibility(val hologram: Hologram) : Visible, Storable {
    override var isVisible: Boolean = true
        set(value) {
            // Setting the same value again is a no-op and triggers no line hooks.
            if (value == field) return
            // The lines of every online player not in the hidden set are notified before the field
            // changes, so during the hooks the old value is still stored.
            onlinePlayers.filterNot { hiddenPlayers.contains(it.uniqueId) }
                .forEach { player -> hologram.lines.forEach { it.onVisibilityChange(player, value) } }
            field = value
        }

    /**
     * This set stores all players in the server that the hologram is not
     * visible for, which means that they are not able to see it.
     */
    val hiddenPlayers: MutableSet<UUID> = HashSet()

    /**
     * Checks if the hologram is visible for a specific player.
     */
    fun isVisible(id: UUID): Boolean = isVisible && !hiddenPlayers.contains(id)
    fun isVisible(player: Player): Boolean = isVisible && !hiddenPlayers.contains(player.uniqueId)
    fun isInvisible(id: UUID): Boolean = !isVisible(id)
    fun isInvisible(player: Player): Boolean = !isVisible(player)

    fun hide(player: Player) {
        // Already-hidden players return early, so the entity and line hooks run once per hide.
        if (hiddenPlayers.contains(player.uniqueId)) return
        hiddenPlayers.add(player.uniqueId)
        hologram.entity.hideTo(player)
        hologram.lines.forEach { it.onVisibilityChange(player, false) }
    }

    fun show(player: Player) {
        // Only players currently hidden are shown again; others are left untouched.
        if (!hiddenPlayers.contains(player.uniqueId)) return
        hiddenPlayers.remove(player.uniqueId)
        hologram.entity.showTo(player)
        // While the hologram is hidden from everyone, its lines are spawned by the global switch.
        if (isVisible) hologram.lines.forEach { it.onVisibilityChange(player, true) }
    }

    override fun save(tag: CompoundTag): CompoundTag = tag.apply {
        this["HiddenPlayers"] = hiddenPlayers.map { UuidTag.of(it) }.toTagList()
    }

    override fun load(tag: CompoundTag): CompoundTag = tag.apply {
        // Cleared first so a load replaces the hidden set instead of merging into it; a missing
        // list leaves it empty.
        hiddenPlayers.clear()
        // Every list entry is cast to UuidTag, so an entry of another tag type throws.
        tag.getListOrNull("HiddenPlayers")?.forEach { hiddenPlayers.add((it as UuidTag).value) }
    }
}
