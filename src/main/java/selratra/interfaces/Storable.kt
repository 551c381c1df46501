package selratra.interfaces

import selratra.serializer.tag.impl.CompoundTag

/**
 * Writes its state into a tag and reads it back; both return the tag they were given.
 */
interface Storable {
    fun save(tag: CompoundTag): CompoundTag
    fun load(tag: CompoundTag): CompoundTag
}
