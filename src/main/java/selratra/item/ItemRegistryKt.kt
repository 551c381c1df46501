@file:JvmName("ItemRegistryKt")

package selratra.item

/**
 * Top-level shortcut for Java and Kotlin callers; same effect as ItemRegistry.register.
 */
fun registerItem(item: IItem) {
    ItemRegistry.register(item)
}
