/*
 * Checks that every default library coordinate splits into three non-blank group, artifact and
 * version parts, and that both Guava versions are kept, in the order 17.0 then 31.0.1-jre.
 */
package selratra.library

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class LibraryManagerDefaultsTest {
    @Test
    fun `defaults are group artifact version coordinates and keep both Guava versions`() {
        val libraries = LibraryManagerDefaults()
        assertTrue(libraries.all { coordinate -> coordinate.split(":").let { it.size == 3 && it.none(String::isBlank) } })
        assertEquals(
            listOf("17.0", "31.0.1-jre"),
            libraries.filter { it.startsWith("com.google.guava:guava:") }.map { it.substringAfterLast(':') }
        )
    }
}
