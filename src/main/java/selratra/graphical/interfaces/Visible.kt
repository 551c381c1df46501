/*
 * Declares a single read-write flag for whether an implementer is shown.
 */
package selratra.graphical.interfaces

interface Visible {
    var isVisible: Boolean
}
