/*
 * Holds one global id-to-item map; JvmName fixes the Java class that holds registerItem.
 */
@file:JvmName("ItemRegistryKt")

package selratra.item

import selratra.extensions.logWarning

object ItemRegistry : HashMap<String, IItem>() {

    @JvmStatic
    fun find(id: String): IItem? = this[id]

    @JvmStatic
    fun register(item: IItem) {
        // Duplicates only log a warning; the later item still replaces the earlier one.
        if (this.containsKey(item.id)) logWarning("${item.id} is already present in item registry.")
        this[item.id] = item
    }

    @JvmStatic
    fun unregister(id: String) {
        this.remove(id)
    }

    @JvmStatic
    fun unregister(item: IItem) {
        this.remove(item.id)
    }
}

fun registerItem(item: IItem) {
    ItemRegistry.register(item)
}
