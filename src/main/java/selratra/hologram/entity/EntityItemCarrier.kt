package selratra.hologram.entity

import org.bukkit.Location

/**
 * Invisible armor stand that an item line's item rides.
 */
class EntityItemCarrier(location: Location) : EntityHologram(location)
