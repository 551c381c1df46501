package selratra.block

/**
 * The mouse button a player clicked with.
 */
enum class Click {
    LEFT,
    /**
     * EntityHologram and EntityHologramItem report every interact as RIGHT.
     */
    RIGHT
}
