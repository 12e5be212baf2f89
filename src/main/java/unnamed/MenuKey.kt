package unnamed

/** The key of a context menu entry. */
data class MenuKey(val index: Int)
