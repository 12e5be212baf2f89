package unnamed

/** Text ranges packed in a long: start in the high 32 bits, end in the low. */
object TextRanges {
    /**
     * True when start equals end, an empty range.
     */
    fun isCollapsed(range: Long) = (range shr 32).toInt() == range.toInt()

    /**
     * This takes the larger end whatever the order: start 7, end 3 gives 7.
     */
    fun max(range: Long) = maxOf((range shr 32).toInt(), range.toInt())
}
