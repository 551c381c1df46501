/*
 * Checks the item registry's lookup, replacement and removal, and an item's max stack size.
 */
package selratra.item

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

import org.bukkit.Material
import org.bukkit.inventory.ItemStack

class ItemRegistryTest {
    private class TestItem(id: String) : AbstractItem(id)

    /**
     * The registry is shared, so it is cleared after each test to keep entries from reaching the
     * next one.
     */
    @AfterTest
    fun clear() = ItemRegistry.clear()

    @Test
    fun `items are found by id, replaced by a second item with the same id and unregistered`() {
        registerItem(TestItem("wand"))
        val pearl = TestItem("pearl")
        ItemRegistry.register(pearl)
        val wand = TestItem("wand")
        /**
         * A second "wand" replaces the first one registered, which find confirms by identity.
         */
        ItemRegistry.register(wand)
        assertSame(wand, ItemRegistry.find("wand"))
        assertSame(pearl, ItemRegistry.find("pearl"))
        assertNull(ItemRegistry.find("unknown"))

        /**
         * Unregistering works both by id and by the item itself.
         */
        ItemRegistry.unregister("wand")
        ItemRegistry.unregister(pearl)
        assertNull(ItemRegistry.find("wand"))
        assertNull(ItemRegistry.find("pearl"))
    }

    @Test
    fun `max stack follows the stack's own max size`() {
        assertEquals(16, TestItem("pearl").getMaxStack(ItemStack(Material.ENDER_PEARL, 1)))
    }
}
