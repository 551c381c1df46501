package selratra.interfaces

/**
 * Something that refreshes itself every refreshInterval ticks while allowRefresh is on.
 */
interface Refreshable {
    var allowRefresh: Boolean
    /**
     * AbstractTextLine uses this as a modulus, so zero throws there.
     */
    var refreshInterval: Int

    fun canRefresh(): Boolean
    fun refresh()
}
