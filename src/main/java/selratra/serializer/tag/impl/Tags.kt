/*
 * Keeps tag values in memory: compounds map names to tags, lists hold them in order, and the
 * helpers read values back.
 */
package selratra.serializer.tag.impl

import java.util.UUID

import selratra.serializer.tag.Tag

class CompoundTag : HashMap<String, Tag>(), Tag

class ListTag : ArrayList<Tag>(), Tag

data class UuidTag(val value: UUID) : Tag {
    companion object {
        fun of(value: UUID) = UuidTag(value)
    }
}

fun List<Tag>.toTagList(): ListTag = ListTag().also { it.addAll(this) }

fun CompoundTag.getListOrNull(name: String): ListTag? = this[name] as? ListTag

/**
 * A missing name or another tag kind makes the cast throw.
 */
fun CompoundTag.getUuid(name: String): UUID = (this[name] as UuidTag).value
