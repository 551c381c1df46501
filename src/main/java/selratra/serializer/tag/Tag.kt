package selratra.serializer.tag

/**
 * A value held in memory under a name of a CompoundTag, or in a ListTag.
 */
interface Tag
