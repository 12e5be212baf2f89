package unnamed

/** A context menu being built: its entries and separators in order. */
class MenuBuilder {
    /**
     * Entries and separators share one list in display order, hence Any.
     */
    val items = ArrayList<Any>()
}
