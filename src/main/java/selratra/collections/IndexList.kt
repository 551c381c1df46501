package selratra.collections

import java.util.LinkedList

/**
 * A list that also points at one of its entries, the first one to begin with.
 */
class IndexList<T> : LinkedList<T>() {
    private var index = 0

    /**
     * Throws IndexOutOfBoundsException while the list is empty.
     */
    fun current(): T = this[index]

    /**
     * Points at the next entry, or back at the first after the last, and returns it.
     */
    fun toNextOrFirst(): T {
        // With three entries the index runs 0, 1, 2, then back to 0.
        index = if (index + 1 < size) index + 1 else 0
        return current()
    }
}

fun <T> newIndexList(): IndexList<T> = IndexList()
