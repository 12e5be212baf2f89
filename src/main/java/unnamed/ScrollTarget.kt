package unnamed

/** What a drag scrolls: scrollBy takes an offset from a source and gives the part consumed. */
fun interface ScrollTarget {
    /**
     * The result is the consumed part, packed the same way as offset.
     */
    fun scrollBy(source: Int, offset: Long): Long
}
