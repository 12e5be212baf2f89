package unnamed

/** Comparisons where null is least: kotlin's compareValues. */
object Comparisons {
    @Suppress("UNCHECKED_CAST")
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a as Comparable<Any>?, b)
}
